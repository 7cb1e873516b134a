/*
 * Lists the sound recordings of one house page by page, using the lazy-load list base, and plays
 * one of them on request. onInitData wires the adapter, the presenter and the house id, and
 * onLoadData sends the shared params map with that id. A play request first downloads the audio to
 * local storage with DownloadTask and then plays the file through the MediaPlayerUtil singleton.
 * Download failure, a missing file or normal completion resets the adapter's current item. Refresh
 * and pause stop playback.
 */
package com.welterex.work.ui.fragment.house;

import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseSoundRecordingModel;
import com.welterex.work.mvp.house.HouseSoundRecordingContract;
import com.welterex.work.mvp.house.HouseSoundRecordingPresenter;
import com.welterex.work.mvp.house.HouseSoundRecordingView;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.HouseSoundRecordingListAdapter;
import com.welterex.work.utils.FileNameUtil;
import com.welterex.work.utils.FileUtils;
import com.welterex.work.utils.MediaPlayerUtil;
import com.welterex.work.utils.StorageUtils;
import com.welterex.work.utils.download.DownloadTask;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class HouseSoundRecordingListFragment extends BaseListPageLazyLoadFragment<HouseSoundRecordingModel> implements HouseSoundRecordingView, HouseSoundRecordingListAdapter.PlayRecordingListener {

    private HouseSoundRecordingContract presenter;
    private String houseId;
    private HouseSoundRecordingListAdapter recordingAdapter;
    /**
     * One downloader per fragment; its callback is attached in onInitData before any play request
     * can arrive.
     */
    private DownloadTask audioDownloader = new DownloadTask();

    public static HouseSoundRecordingListFragment newInstance() {
        return new HouseSoundRecordingListFragment();
    }

    @Override
    protected void onInitData() {
        scrollBarEnabled = false;
        audioDownloader.setListener(downloadListener);
        // The base class's adapter and recordingAdapter are the same object; the typed field is
        // kept so stopCurrent can be called on it.
        adapter = recordingAdapter = new HouseSoundRecordingListAdapter();
        recordingAdapter.setOnPlaySoundRecordingListener(this);
        presenter = new HouseSoundRecordingPresenter(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), this);
        houseId = getActivity().getIntent().getStringExtra("houseId");
    }

    @Override
    protected void onLoadData() {
        // The params map belongs to the base class, and "houseid" is set again on every load, so
        // the key is present even if the map was changed.
        params.put("houseid", houseId);
        presenter.getRecordingList(params);
    }

    DownloadTask.DownloadCallback downloadListener = new DownloadTask.DownloadCallback() {
        @Override
        public void onSuccess(String localPath) {
            hideProgress();
            // Playback starts only when the downloaded file exists; otherwise the player stops,
            // the adapter's playing item is reset and a tip is shown.
            if (FileUtils.fileExists(localPath)) {
                try {
                    MediaPlayerUtil.getInstance().play(new FileInputStream(localPath));
                } catch (FileNotFoundException e) {
                    // The exception is only printed, and no tip is shown to the user.
                    e.printStackTrace();
                }
            } else {
                MediaPlayerUtil.getInstance().stop();
                if (recordingAdapter != null) recordingAdapter.stopCurrent();
                showTip(R.string.house_keep_up_list_play_error_message);
            }
        }

        @Override
        public void onFailure(String throwable) {
            hideProgress();
            if (recordingAdapter != null) recordingAdapter.stopCurrent();
            showToast(throwable);
        }
    };

    @Override
    public void playRecording(HouseSoundRecordingModel model) {
        // An empty getA value ends the request here with a tip, before the progress view is shown
        // or any download starts.
        if (TextUtils.isEmpty(model.getA())) {
            showTip(R.string.house_keep_up_list_play_url_empty_error_message);
            return;
        }
        // The player is a singleton, so its completion callback is set again on each play to point
        // at this fragment's listener.
        MediaPlayerUtil.getInstance().setCompletionCallback(playerListener);
        showProgress();
        // The same getA value is both the download source and the input to FileNameUtil for the
        // local audio file name.
        audioDownloader.download(model.getA(), StorageUtils
                .getDownloadAudioPath(FileNameUtil.getAudioFileName(model.getA())));
    }

    MediaPlayerUtil.CompletionCallback playerListener = new MediaPlayerUtil.CompletionCallback() {
        @Override
        public void onCompletion(boolean isError) {
            // Only a clean finish resets the adapter's playing item here; an error leaves it
            // unchanged.
            if (!isError && recordingAdapter != null) recordingAdapter.stopCurrent();
        }
    };

    @Override
    public void onStopPlay() {
        MediaPlayerUtil.getInstance().stop();
    }

    @Override
    public void onRefresh() {
        // Stops the player before the base class reloads, so no audio keeps playing while the list
        // is rebuilt.
        MediaPlayerUtil.getInstance().stop();
        super.onRefresh();
    }

    @Override
    public void onPause() {
        // Both the adapter's playing state and the player are stopped, so sound does not continue
        // while the fragment is not in front.
        if (recordingAdapter != null) recordingAdapter.stopCurrent();
        MediaPlayerUtil.getInstance().stop();
        super.onPause();
    }

}
