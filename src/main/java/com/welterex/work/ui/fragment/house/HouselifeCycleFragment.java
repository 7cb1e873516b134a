/*
 * Lists the follow-up records of a house or an employee page by page, and can play a record's
 * audio. onInitData reads the ids and the "myFollowUp" flag from the activity's intent, picks the
 * adapter and sets followType from whether arguments exist. onLoadData puts these values into
 * params and submits them to the presenter. Playback downloads the file first and then plays it
 * through the MediaPlayerUtil singleton. Completion, failure, refresh and pause reset or stop it.
 */
package com.welterex.work.ui.fragment.house;

import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseKeepUpModel;
import com.welterex.work.base.DataCallback;
import com.welterex.work.mvp.house.HouseKeepUpPresenter;
import com.welterex.work.mvp.house.ParamsCallback;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.HouseKeepUpListAdapter;
import com.welterex.work.ui.view.adapter.MyHouseKeepUpListAdapter;
import com.welterex.work.utils.FileNameUtil;
import com.welterex.work.utils.FileUtils;
import com.welterex.work.utils.MediaPlayerUtil;
import com.welterex.work.utils.StorageUtils;
import com.welterex.work.utils.download.DownloadTask;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class HouselifeCycleFragment extends BaseListPageLazyLoadFragment<HouseKeepUpModel> implements DataCallback<HouseKeepUpModel>,
        HouseKeepUpListAdapter.OnSoundRecordingPlayListener {

    /**
     * Held as a ParamsCallback: the only call made on it is submitParams from onLoadData.
     */
    private ParamsCallback presenter;
    private String houseId, employeeId;
    /**
     * Either 3 or 0, chosen in onInitData and sent on every load as "follow_type".
     */
    private int followType;
    private HouseKeepUpListAdapter keepUpAdapter;
    private DownloadTask audioDownloader = new DownloadTask();

    public static HouselifeCycleFragment initParams() {
        return new HouselifeCycleFragment();
    }

    @Override
    protected void onInitData() {
        scrollBarEnabled = false;
        audioDownloader.setListener(downloadListener);
        //初始化数据
        presenter = new HouseKeepUpPresenter(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), this);
        houseId = getActivity().getIntent().getStringExtra("houseId");
        employeeId = getActivity().getIntent().getStringExtra("employeeId");
        boolean bool = getActivity().getIntent().getBooleanExtra("myFollowUp", false);
        // With "myFollowUp" set, MyHouseKeepUpListAdapter is used and no play listener is
        // attached. keepUpAdapter then stays null, so the null checks in the callbacks below skip
        // the reset.
        if (bool) {
            //我的跟进
            adapter = new MyHouseKeepUpListAdapter();
        } else {
            adapter = keepUpAdapter = new HouseKeepUpListAdapter();
            keepUpAdapter.setOnPlaySoundRecordingListener(this);
        }
        // Any non-null arguments bundle, even an empty one, selects 3; the bundle's contents are
        // never read.
        if (getArguments() != null) {
            followType = 3;
        } else {
            followType = 0;
        }
    }

    DownloadTask.DownloadCallback downloadListener = new DownloadTask.DownloadCallback() {
        @Override
        public void onSuccess(String localPath) {
            hideProgress();
            if (FileUtils.fileExists(localPath)) {
                try {
                    MediaPlayerUtil.getInstance().play(new FileInputStream(localPath));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                MediaPlayerUtil.getInstance().stop();
                if (keepUpAdapter != null) keepUpAdapter.stopCurrent();
                showTip(R.string.house_keep_up_list_play_error_message);
            }
        }

        @Override
        public void onFailure(String throwable) {
            hideProgress();
            if (keepUpAdapter != null) keepUpAdapter.stopCurrent();
            showToast(throwable);
        }
    };

    @Override
    protected void onLoadData() {
        // houseId and employee_id are added only when non-empty, so one screen can filter by
        // house, by employee or by both; follow_type is always sent.
        if (!android.text.TextUtils.isEmpty(houseId)) params.put("houseId", houseId);
        if (!android.text.TextUtils.isEmpty(employeeId)) params.put("employee_id", employeeId);
        params.put("follow_type", followType);
        presenter.submitParams(params);
    }

    @Override
    public void onPlay(HouseKeepUpModel data) {
        // An empty file path ends the request with a tip; otherwise the path is both the download
        // source and the input for the local file name.
        if (android.text.TextUtils.isEmpty(data.getFile_path())) {
            showTip(R.string.house_keep_up_list_play_url_empty_error_message);
            return;
        }

        // The singleton player's completion callback is set again on each play so it reports to
        // this fragment's listener.
        MediaPlayerUtil.getInstance().setCompletionCallback(playerListener);
        showProgress();
        audioDownloader.download(data.getFile_path(), StorageUtils
                .getDownloadAudioPath(FileNameUtil.getAudioFileName(data.getFile_path())));
    }

    MediaPlayerUtil.CompletionCallback playerListener = new MediaPlayerUtil.CompletionCallback() {
        @Override
        public void onCompletion(boolean isError) {
            // Only a clean finish clears the adapter's playing item; after an error it stays as it
            // is.
            if (!isError && keepUpAdapter != null) keepUpAdapter.stopCurrent();
        }
    };

    @Override
    public void onStopPlay() {
        MediaPlayerUtil.getInstance().stop();
    }

    @Override
    public void onRefresh() {
        // Stops playback before the base class reloads the list.
        MediaPlayerUtil.getInstance().stop();
        super.onRefresh();
    }

    @Override
    public void onPause() {
        // Resets the adapter's playing state and stops the player so audio does not continue while
        // the fragment is paused.
        if (keepUpAdapter != null) keepUpAdapter.stopCurrent();
        MediaPlayerUtil.getInstance().stop();
        super.onPause();
    }

}
