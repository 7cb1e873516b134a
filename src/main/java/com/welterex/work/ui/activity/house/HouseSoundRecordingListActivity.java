/*
 * Lists the sound recordings of one house, plays a recording on request and returns a tapped
 * recording to the caller. Playing first downloads the recording's file to local storage behind a
 * loading dialog. The download callback then either plays the file through the shared
 * MediaPlayerUtil instance or resets the adapter's playing row and shows an error. When playback
 * stops, the completion callback also resets that row. Pausing, refreshing or a stop request from
 * the adapter halts the shared player. A tapped row sets a result with the recording's id and url
 * and finishes.
 */
package com.welterex.work.ui.activity.house;

import android.content.Intent;
import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.mvp.house.HouseSoundRecordingContract;
import com.welterex.work.mvp.house.HouseSoundRecordingPresenter;
import com.welterex.work.mvp.house.HouseSoundRecordingView;
import com.welterex.work.data.model.HouseSoundRecordingModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.HouseSoundRecordingListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.FileNameUtil;
import com.welterex.work.utils.FileUtils;
import com.welterex.work.utils.MediaPlayerUtil;
import com.welterex.work.utils.StorageUtils;
import com.welterex.work.utils.download.DownloadTask;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class HouseSoundRecordingListActivity extends BaseListPageActivity<HouseSoundRecordingModel>
        implements HouseSoundRecordingView, HouseSoundRecordingListAdapter.PlayRecordingListener,
        BaseListAdapter.OnItemClickListener<HouseSoundRecordingModel>
{
    private HouseSoundRecordingContract                 presenter;
    /**
     * Keeps the typed adapter for its playback methods; the same object is also stored in the base
     * class's adapter field.
     */
    private HouseSoundRecordingListAdapter              adapter2;
    private DownloadTask            downloadTask = new DownloadTask();
    private String                  houseId;

    @Override
    protected void initConfig()
    {
        // 设置回调
        downloadTask.setListener(playerListener);

        adapter2 = new HouseSoundRecordingListAdapter();

        adapter2.setOnPlaySoundRecordingListener(this);
        adapter2.setOnItemClickListener(this);
        adapter = adapter2;
        // The presenter gets a lifecycle transformer that ends its streams when the activity
        // reaches DESTROY.
        presenter = new HouseSoundRecordingPresenter(bindUntilEvent(ActivityEvent.DESTROY), this);

        // If the caller sent no houseId extra, this stays null and the list request carries a null
        // houseid.
        houseId = getIntent().getStringExtra("houseId");
    }

    @Override
    protected void initRecyclerView()
    {
        super.initRecyclerView();

        setupToolbarWithRes(R.string.title_house_sound_recording_list, true);
    }

    @Override
    protected void loadData()
    {
        params.put("houseid", houseId);

        presenter.getRecordingList(params);
    }

    @Override
    public void playRecording(HouseSoundRecordingModel soundRecordingModel)
    {
        // The value from getA is the download URL. An empty or null URL only shows a toast and
        // starts no download.
        if (TextUtils.isEmpty(soundRecordingModel.getA()))
        {
            showShortToastRes(R.string.house_keep_up_list_play_url_empty_error_message);
            return;
        }

        // The completion callback is set on the shared player before each download, so completion
        // reaches this screen's listener.
        MediaPlayerUtil.getInstance().setCompletionCallback(playbackListener);
        showLoadingDialog();
        // The local target path is derived from the URL's file name inside the audio download
        // folder.
        downloadTask.download(soundRecordingModel.getA(),
                StorageUtils.getDownloadAudioPath(FileNameUtil.getAudioFileName(soundRecordingModel.getA())));
    }

    @Override
    public void onStopPlay()
    {
        MediaPlayerUtil.getInstance().stop();
    }
    @Override
    public void onRefresh() {
        // Stops any audio before the list reloads.
        MediaPlayerUtil.getInstance().stop();
        super.onRefresh();
    }

    @Override
    public void onPause()
    {
        if (adapter2 != null)
        {
            // Clears the adapter's playing row and stops the shared player whenever the screen
            // loses focus.
            adapter2.stopCurrent();
        }

        MediaPlayerUtil.getInstance().stop();
        super.onPause();
    }

    /**
     * Runs after a download: it always hides the loading dialog, then plays the file or reports
     * the failure.
     */
    DownloadTask.DownloadCallback playerListener = new DownloadTask.DownloadCallback()
    {
        @Override
        public void onSuccess(String filePath)
        {
            hideLoadingDialog();

            // A downloaded file that is not audio stops the player, clears the playing row and
            // shows a toast, so nothing unplayable is handed to the player.
            if (FileUtils.isAudioFile(filePath))
            {
                try
                {
                    MediaPlayerUtil.getInstance().play(new FileInputStream(filePath));
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                MediaPlayerUtil.getInstance().stop();

                if (adapter2 != null)
                {
                    adapter2.stopCurrent();
                }

                showShortToastRes(R.string.house_keep_up_list_play_error_message);
            }
        }

        // On a failed download, the playing row is cleared and the error text is shown as a toast.
        @Override
        public void onFailure(String error)
        {
            hideLoadingDialog();
            if (adapter2 != null)
            {
                adapter2.stopCurrent();
            }
            showToastMessage(error);
        }
    };

    MediaPlayerUtil.CompletionCallback playbackListener = new MediaPlayerUtil.CompletionCallback()
    {
        @Override
        public void onCompletion(boolean isPlaying)
        {
            // The playing row is cleared only when the player reports that it is no longer
            // playing.
            if (!isPlaying)
            {
                if (adapter2 != null)
                {
                    adapter2.stopCurrent();
                }
            }
        }
    };

    @Override
    public void onItemClick(HouseSoundRecordingModel soundRecordingModel)
    {
        // The result carries the recording's phone id as "id" and its URL as "url".
        Intent intent = new Intent();
        intent.putExtra("id", soundRecordingModel.getPhoneID());
        intent.putExtra("url", soundRecordingModel.getA());
        setResult(RESULT_OK, intent);

        finish();
    }
}
