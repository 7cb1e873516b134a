/*
 * Lists a house's follow-up records page by page, loaded lazily by the base list fragment. The
 * house id, employee id and myFollowUp flag come from the host intent, and the follow type from
 * the arguments. Outside myFollowUp mode, a record's audio can be played: it is downloaded to
 * local storage, then played through MediaPlayerUtil, and the adapter's current row is reset when
 * playback ends or fails, or when the page pauses.
 */
package com.welterex.work.ui.fragment.house;

import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.base.DataCallback;
import com.welterex.work.mvp.house.HouseKeepUpPresenter;
import com.welterex.work.mvp.house.ParamsCallback;
import com.welterex.work.data.model.HouseKeepUpModel;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.HouseKeepUpListAdapter;
import com.welterex.work.ui.view.adapter.MyHouseKeepUpListAdapter;
import com.welterex.work.utils.FileNameUtil;
import com.welterex.work.utils.FileUtils;
import com.welterex.work.utils.MediaPlayerUtil;
import com.welterex.work.utils.StorageUtils;
import com.welterex.work.utils.download.DownloadTask;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 房源跟进记录列表
 */
public class HouseKeepUpListFragment extends BaseListPageLazyLoadFragment<HouseKeepUpModel>
        implements DataCallback<HouseKeepUpModel>, HouseKeepUpListAdapter.OnSoundRecordingPlayListener {

    private String houseId;
    private String employeeId;
    private int followType;
    private ParamsCallback presenter;

    private DownloadTask soundPlayer = new DownloadTask();

    private HouseKeepUpListAdapter keepUpAdapter;

    public static HouseKeepUpListFragment initParams() {
        return new HouseKeepUpListFragment();
    }

    @Override
    protected void onInitData() {
        this.scrollBarEnabled = false;
        soundPlayer.setListener(soundListener);
        presenter = new HouseKeepUpPresenter(bindUntilEvent(FragmentEvent.DESTROY), this);
        houseId = getActivity().getIntent().getStringExtra("houseId");
        employeeId = getActivity().getIntent().getStringExtra("employeeId");
        // myFollowUp picks the adapter, and only the other adapter gets a play listener; in
        // myFollowUp mode keepUpAdapter stays null, which the null checks below allow for.
        boolean myFollowUp = getActivity().getIntent().getBooleanExtra("myFollowUp", false);
        if(myFollowUp) {
            adapter = new MyHouseKeepUpListAdapter();
        }else {
            keepUpAdapter = new HouseKeepUpListAdapter();
            keepUpAdapter.setOnPlaySoundRecordingListener(this);
            adapter = keepUpAdapter;
        }
        // followType falls back to 0 when there are no arguments or the key is absent.
        if(getArguments() != null) {
            followType = getArguments().getInt("followType", 0);
        } else {
            followType = 0;
        }
    }

    @Override
    protected void onLoadData() {
        // houseId and employee_id are sent only when non-empty, so either filter can be left out;
        // follow_type is always sent.
        if(!TextUtils.isEmpty(houseId))
            params.put("houseId", houseId);
        if(!TextUtils.isEmpty(employeeId))
            params.put("employee_id", employeeId);
        params.put("follow_type", followType);
        presenter.submitParams(params);
    }

    DownloadTask.DownloadCallback soundListener = new DownloadTask.DownloadCallback() {
        @Override
        public void onSuccess(String savePath) {
            hideProgress();
            // A download reported as a success but with no file on disk stops the player and
            // resets the row.
            if(FileUtils.fileExists(savePath)) {
                try {
                    MediaPlayerUtil.getInstance().play(new FileInputStream(savePath));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                MediaPlayerUtil.getInstance().stop();
                if(keepUpAdapter != null)
                    keepUpAdapter.stopCurrent();
                showTip(R.string.house_keep_up_list_play_error_message);
            }
        }

        @Override
        public void onFailure(String msg) {
            hideProgress();
            if(keepUpAdapter != null)
                keepUpAdapter.stopCurrent();
            showToast(msg);
        }
    };

    MediaPlayerUtil.CompletionCallback playerListener = new MediaPlayerUtil.CompletionCallback() {
        @Override
        public void onCompletion(boolean isError) {
            // A completion with an error leaves the row as it is; a normal completion resets it.
            if(!isError && keepUpAdapter != null) {
                keepUpAdapter.stopCurrent();
            }
        }
    };

    @Override
    public void onPlay(HouseKeepUpModel model) {
        if(TextUtils.isEmpty(model.getFile_path())) {
            showTip(R.string.house_keep_up_list_play_url_empty_error_message);
            return;
        }
        // The player is a singleton, so the callback is set on every play to make completion
        // report to this fragment's listener.
        MediaPlayerUtil.getInstance().setCompletionCallback(playerListener);
        showProgress();
        // Saves the file under an audio path named from the URL, and soundListener plays it once
        // the download finishes.
        soundPlayer.download(model.getFile_path(), StorageUtils.getDownloadAudioPath(FileNameUtil.getAudioFileName(model.getFile_path())));
    }

    @Override
    public void onStopPlay() {
        //如果在播放，则停止播放
        MediaPlayerUtil.getInstance().stop();
    }

    @Override
    protected void prepareRefresh() {
        //如果在播放，则停止播放
        MediaPlayerUtil.getInstance().stop();

        // The player is stopped first, so audio does not keep playing over a reloaded list.
        super.prepareRefresh();
    }

    @Override
    public void onPause() {
        if(keepUpAdapter != null)
            keepUpAdapter.stopCurrent();
        MediaPlayerUtil.getInstance().stop();
        super.onPause();
    }
}
