/*
 * Loads the HideTel list for a HideTelView through an anonymous callback that forwards the list,
 * an unauthorized error, a no-network state or a list error to the matching view method. No
 * loading indicator is shown.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HideTelListModel;
import com.welterex.work.employee2.HideTelService;
import com.welterex.work.employee2.HideTelServiceImpl;

import java.util.List;

public class HideTelPresenterImpl implements HideTelPresenter {

    private HideTelView view;
    private HideTelService repository;

    public HideTelPresenterImpl(HideTelView view) {
        this.view = view;
        this.repository = new HideTelServiceImpl();
    }

    @Override
    public void loadHideTelList() {
        // The reply is a plain List rather than a wrapping model, so success goes to showList and
        // failure to showListError.
        repository.getHideTelList(new ObjectCallback<List<HideTelListModel>>() {
            @Override
            public void onSuccess(List<HideTelListModel> hideTelListModels) {
                view.showList(hideTelListModels);
            }

            @Override
            public void onUnauthorized(String s) {
                view.showError(s);
            }

            @Override
            public void onNoNetwork() {
                view.showNoNetwork();
            }

            @Override
            public void onFailure(String s) {
                view.showListError(s);
            }
        });
    }
}
