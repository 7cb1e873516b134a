/*
 * Drives a job selection screen on a BaseDataView using two services. loadJobs sends the map to
 * NotificationApi.updateNotification with this object as the callback, whose methods report the
 * result. loadJobTree fetches the job tree from JobTreeApi with its own anonymous callback and
 * turns the top level into label/value pairs. Both paths show loading first and hide it on
 * success, failure or no network.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.platform.JobTreeApi;
import com.welterex.work.platform.JobTreeApiImpl;
import com.welterex.work.platform.NotificationApi;
import com.welterex.work.platform.NotificationDataSource;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.TreeModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JobSelectPresenterImpl implements ObjectCallback<BaseModel<String>>, JobSelectPresenter {

    private BaseDataView view;
    private NotificationApi service;
    private JobTreeApi jobTreeService;

    public JobSelectPresenterImpl(BaseDataView view) {
        this.view = view;
        service = new NotificationDataSource();
        jobTreeService = new JobTreeApiImpl();
    }

    @Override
    public void loadJobs(Map<String, Object> map) {

        view.showLoading();
        service.updateNotification(map, this);

    }


    @Override
    public void onSuccess(BaseModel<String> model) {
        view.hideLoading();
        // On a positive code the view is put into its empty state and the server message is shown
        // as a success toast.
        if (model.getCode() > 0) {
            view.showEmpty();
            view.showSuccessToast(model.getMsg());
        } else {
            view.showErrorToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showErrorToast(msg);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }

    @Override
    public void loadJobTree() {
        view.showLoading();
        jobTreeService.getJobTreeList(new ObjectCallback<List<TreeModel>>() {
            @Override
            public void onSuccess(List<TreeModel> model) {
                view.hideLoading();
                // A null or empty tree only hides loading; showData is not called.
                if (model != null && model.size() > 0) {
                    List<BaseDataModel> data = new ArrayList<>();
                    // Only top-level nodes are converted and their children are not read. For
                    // example, two roots give a list of two BaseDataModel entries, each built from
                    // the label first and the value second.
                    for (TreeModel item : model) {
                        data.add(new BaseDataModel(item.getLabel(), item.getValue()));
                    }
                    view.showData(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showErrorToast(msg);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String msg) {
                view.showError(msg);
            }
        });
    }
}
