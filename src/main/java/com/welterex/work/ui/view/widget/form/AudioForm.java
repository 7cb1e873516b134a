/*
 * Shows a horizontally scrolling row of audio attachments, each a speaker icon that plays its clip
 * when tapped, followed by an add button that stays last in the row. addItem and removeItem keep
 * audioItems and the row's children index-aligned, so a child's position in the container is also
 * its position in the list. Tapping an icon either plays a local file at once or downloads a URL
 * first. playingPath records which item's id is active, so a second tap, a completion callback or
 * a late download result can tell whether it still applies. While a clip plays, SoundAnimator
 * cycles the icon through three images every second on the shared handler until stopAnimation ends
 * it, and getParamValue reports the attachments as a comma-joined list of ids.
 */
package com.welterex.work.ui.view.widget.form;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welterex.work.R;
import com.welterex.work.data.local.AttachmentSpec;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.FileNameUtil;
import com.welterex.work.utils.LoadingDialog;
import com.welterex.work.utils.MediaPlayerUtil;
import com.welterex.work.utils.StorageUtils;
import com.welterex.work.utils.ToastUtil;
import com.welterex.work.utils.download.DownloadListenerAdapter;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class AudioForm extends BaseForm implements View.OnClickListener, MediaPlayerUtil.CompletionCallback {

    private final int showIconSize = 40;
    /**
     * The delete badge is drawn at this value divided by 2.5, so 40 gives a 16 dp square.
     */
    private final int deleteIconSize = 40;
    //列表是否展示删除
    private boolean showDelete = false;
    //整体容器
    private LinearLayout audioContainer;
    //新增按钮
    private ImageView addButton;
    //最多选择__个音频
    private int maxCount = 4;
    //item size
    private final int itemSize = DensityUtils.dpToPx(48.0F);
    /**
     * When set, a tapped delete badge is handed to this listener instead of removing the item
     * directly.
     */
    private OnItemDeleteListener itemDeleteListener;
    //音频列表
    private List<AttachmentSpec> audioItems;
    private OnAddClickListener addClickListener;

    /**
     * A Handler built with no arguments uses the constructing thread's looper; SoundAnimator ticks
     * are posted to it and removed from it.
     */
    private Handler handler = new Handler();
    /**
     * Non-null only while an animation runs; SoundAnimator.run checks it to decide whether to
     * reschedule itself.
     */
    private SoundAnimator soundAnimator;
    /**
     * Id of the item that is playing or being downloaded, or null when idle.
     */
    private String playingPath;

    public AudioForm(Context context) {
        super(context);
        // createView has already run inside the BaseForm constructor and only touched the
        // container and add button; the list is first needed by addItem.
        audioItems = new ArrayList<>();
        // Registered so that finished playback stops the icon animation (see onCompletion).
        MediaPlayerUtil.getInstance().setCompletionCallback(this);
    }

    @Override
    protected View createView(Context context) {
        // The row scrolls horizontally so items beyond the screen width stay reachable; the add
        // button is the first child, and later items are inserted in front of it.
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        audioContainer = new LinearLayout(context);
        audioContainer.setOrientation(LinearLayout.HORIZONTAL);
        audioContainer.setGravity(Gravity.CENTER_VERTICAL);
        scrollView.addView(audioContainer);
        addButton = initLayout(context);
        audioContainer.addView(addButton);
        return scrollView;
    }

    public void addItem(AttachmentSpec audioUrl) {
        // Any playback is stopped before the row changes, which also resets the animated icon.
        stop();
        audioItems.add(audioUrl);
        RelativeLayout layoutItem = createItemLayout(audioUrl);
        // Inserting at childCount - 1 puts the item just before the add button: with items A and B
        // the row is A, B, add, and the new item lands at index 2, matching its index in
        // audioItems.
        audioContainer.addView(layoutItem, audioContainer.getChildCount() - 1);
        updateAddButton();
    }

    private RelativeLayout createItemLayout(AttachmentSpec audioUrl) {
        RelativeLayout audioRootView = new RelativeLayout(getContext());
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        audioRootView.setLayoutParams(rootParams);
        ImageView imgView = getShowImg();
        imgView.setImageResource(R.mipmap.ic_sound_height);
        // The icon carries the whole AttachmentSpec so the play branch of onClick can read its
        // type, file or url.
        imgView.setTag(audioUrl);
        audioRootView.addView(imgView);
        // The badge is added only if showDelete is already true when the item is built; items
        // created earlier keep their layout.
        if (showDelete) {
            ImageView deleteView = getDeleteImg();
            // The badge carries only the id, which the delete branch compares with playingPath.
            deleteView.setTag(audioUrl.getId());
            audioRootView.addView(deleteView);
        }
        return audioRootView;
    }

    private ImageView getShowImg() {
        ImageView imgView = new ImageView(getContext());
        imgView.setId(R.id.playAudioAction);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams startLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(showIconSize), DensityUtils.dpToPx(showIconSize));
        startLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imgView.setLayoutParams(startLayoutParams);
        imgView.setOnClickListener(this);
        return imgView;
    }

    private ImageView getDeleteImg() {
        ImageView deleteView = new ImageView(getContext());
        deleteView.setId(R.id.deleteAudioAction);
        deleteView.setImageResource(R.mipmap.ic_close);
        deleteView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(deleteIconSize / 2.5f), DensityUtils.dpToPx(deleteIconSize / 2.5f));
        // Pins the badge to the item's top right corner, over the icon.
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteView.setLayoutParams(deleteParams);
        deleteView.setOnClickListener(this);
        return deleteView;
    }

    private ImageView initLayout(Context context) {
        LinearLayout.LayoutParams imgViewParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(40.0F), DensityUtils.dpToPx(40.0F));
        ImageView imgView = new ImageView(context);
        imgView.setId(R.id.addAudioAction);
        imgView.setImageResource(R.mipmap.ic_add_pic);
        imgView.setLayoutParams(imgViewParams);
        imgView.setOnClickListener(this);
        return imgView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.addAudioAction) {
            if (addClickListener != null) {
                addClickListener.onAddClick(v);
            } else {
                // Without a listener, a single-selection file picker filtered to the audio
                // extensions from resources is opened with request code 10506; the view's context
                // must be an Activity for the cast to succeed.
                new LFilePicker()
                        .withActivity((Activity) v.getContext())
                        .withRequestCode(10506)
                        .withMutilyMode(false)
                        .withFileFilter(getContext().getResources().getStringArray(R.array.audioFileTypeArray))
                        .start();
            }
        } else if (id == R.id.deleteAudioAction) {
            String fileName = (String) v.getTag();
            // Playback stops when the badge's id is empty, nothing is playing, or the deleted item
            // is the one playing; deleting another item leaves the current clip running.
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(playingPath) || playingPath.equals(fileName)) {
                stop();
            }
            //删除按钮所在条目的位置
            View group = (View) v.getParent();
            // The badge's parent is the item's RelativeLayout, and its index in the container
            // equals its index in audioItems because the add button is always last.
            int indexOfItem = audioContainer.indexOfChild(group);
            if (itemDeleteListener != null) {
                // The listener receives the spec and position and is then responsible for removal,
                // for example by calling removeItem(position).
                itemDeleteListener.onItemDelete(this, audioItems.get(indexOfItem), indexOfItem);
            } else {
                removeItem(indexOfItem);
            }
        } else if (id == R.id.playAudioAction) {
            AttachmentSpec data = (AttachmentSpec) v.getTag();
            if (data != null) {
                // A tap on the item that is already playing or downloading stops it instead of
                // restarting it.
                if (!TextUtils.isEmpty(playingPath) && playingPath.equals(data.getId())) {
                    //正在播放，停止
                    stop();
                } else {
                    // Set before playback or download begins, so a download result can check
                    // whether the user moved on in the meantime.
                    playingPath = data.getId();
                    if (data.getType() == UrlOrFileType.FILE) {
                        playFile((ImageView) v, data.getFile());
                    } else if (data.getType() == UrlOrFileType.URL){
                        final String url = data.getUrl();

                        // The file is saved under a download path derived from the url's file
                        // name.
                        final String localPath = StorageUtils.getDownloadAudioPath(FileNameUtil.getAudioFileName(data.getUrl()));
                        // The loading dialog is dismissed in both completed and error.
                        LoadingDialog.getInstance().showLoading((Activity) v.getContext());
                        FileDownloader.getImpl()
                                .create(url)
                                .setPath(localPath)
                                .setListener(new DownloadListenerAdapter(){
                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        LoadingDialog.getInstance().dismiss();
                                        // Plays only if this item is still the active one; if the
                                        // user stopped it or tapped another item during the
                                        // download, playingPath no longer matches and the file is
                                        // only kept.
                                        if (TextUtils.equals(playingPath, data.getId())) {
                                            playUrl((ImageView) v, localPath);
                                        }
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        LoadingDialog.getInstance().dismiss();
                                        // Clears playingPath only while it still refers to this
                                        // item, so a failed older download cannot cancel a newer
                                        // selection.
                                        if (TextUtils.equals(playingPath, data.getId())) {
                                            playingPath = null;
                                        }
                                        ToastUtil.showToast(e.getMessage());
                                    }
                                })
                                .start();
                    }
                }
            }
        }
    }

    private void playFile(final ImageView imageView, final File audioPath) {
        try {
            // On success the icon animation starts; a missing file clears playingPath and shows
            // the exception message instead.
            MediaPlayerUtil.getInstance().play(new FileInputStream(audioPath));
            startAnimation(imageView);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            playingPath = null;
            ToastUtil.showToast(e.getMessage());
        }
    }

    private void playUrl(final ImageView imageView, final String audioUrl) {
        try {
            // audioUrl here is the local path the download was written to, not the remote url; a
            // missing file only prints the stack trace and leaves playingPath unchanged.
            MediaPlayerUtil.getInstance().play(new FileInputStream(audioUrl));
            startAnimation(imageView);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void startAnimation(ImageView imageView) {
        // Any previous animation is stopped first, which resets its icon, so only one icon
        // animates at a time.
        stopAnimation();
        soundAnimator = new SoundAnimator(imageView);
        // The first frame change comes one second after the small icon is shown.
        handler.postDelayed(soundAnimator, 1000L);

    }

    /**
     * Stops the shared player, clears the active id and resets the icon; it runs before every
     * addItem and on a second tap of the playing item.
     */
    public void stop() {
        MediaPlayerUtil.getInstance().stop();
        playingPath = null;
        stopAnimation();
    }

    private void stopAnimation() {
        if (soundAnimator != null) {
            // The pending callback is removed before release so run cannot touch the icon after
            // its reference is cleared.
            handler.removeCallbacks(soundAnimator);
            soundAnimator.release();
            soundAnimator = null;
        }
    }

    @Override
    public void onCompletion(boolean isComplete) {
        // End of playback returns the form to idle like stop, except the player is left alone;
        // isComplete is not inspected.
        playingPath = null;
        stopAnimation();
    }

    public void removeItem(int position) {
        // position is a container index and a list index at once, and it must be below
        // audioItems.size() so the add button is never removed.
        audioContainer.removeViewAt(position);
        audioItems.remove(position);
        updateAddButton();
    }

    public void updateAddButton() {
        // The child count includes the add button, so with maxCount 4 the button hides once four
        // items are present (5 > 4) and shows again at three (4 is not < 4).
        if (maxCount < audioContainer.getChildCount()) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
    }

    public AudioForm setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        // This sets the add button's visibility directly, without the count check in
        // updateAddButton, and showDelete affects only items created after the call.
        addButton.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        return this;
    }

    public AudioForm setTitleResource(@StringRes int titleResourceId) {
        super.setTitleValue(titleResourceId);
        return this;
    }

    public AudioForm setParamName(String paramName) {
        this.paramName = paramName;
        return this;
    }

    @Override
    protected boolean hasValue() {
        // True as soon as one attachment is in the list.
        return !(audioItems == null || audioItems.size() <= 0);
    }

    @Override
    public String getParamValue() {
        StringBuilder stringBuilder = new StringBuilder();
        for (AttachmentSpec audioItem : audioItems) {
            // Each id is preceded by the separator, and the first character is then removed, so
            // ids a and b give ",a,b" and then "a,b"; an empty list yields an empty string.
            stringBuilder.append(getContext().getString(R.string.comma_english)).append(audioItem.getId());
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(0, 1);
        }
        return stringBuilder.toString();
    }

    public AudioForm setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    @Override
    public String getNameAndValue() {
        return null;
    }

    public AudioForm setAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
        return this;
    }

    public interface OnAddClickListener {
        void onAddClick(View v);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(AudioForm audioForm, AttachmentSpec attachmentSpec, int position);
    }

    /**
     * Advances the speaker icon one step each time it runs: small, middle, height, then back to
     * small.
     */
    private class SoundAnimator implements Runnable {

        private ImageView imageView;
        private int iconRes;

        public SoundAnimator(ImageView imageView) {
            this.imageView = imageView;
            iconRes = R.mipmap.ic_sound_small;
            // Showing the small image at once marks the item as playing before the first tick.
            this.imageView.setImageResource(iconRes);
        }

        @Override
        public void run() {
            switch (iconRes) {
                case R.mipmap.ic_sound_small:
                    iconRes = R.mipmap.ic_sound_middle;
                    break;
                case R.mipmap.ic_sound_middle:
                    iconRes = R.mipmap.ic_sound_height;
                    break;
                case R.mipmap.ic_sound_height:
                    iconRes = R.mipmap.ic_sound_small;
                    break;
                default:
                    iconRes = R.mipmap.ic_sound_small;
                    break;
            }
            imageView.setImageResource(iconRes);
            // It reschedules through the outer soundAnimator field rather than itself, so once
            // stopAnimation clears that field the cycle ends.
            if (soundAnimator != null) {
                handler.postDelayed(soundAnimator, 1000L);
            }
        }

        public void release() {
            // Restores the idle image that createItemLayout gives every item, then drops the view
            // reference.
            imageView.setImageResource(R.mipmap.ic_sound_height);
            imageView = null;
        }
    }
}
