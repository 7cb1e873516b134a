/*
 * Shows attached pictures as a horizontally scrolling row of thumbnails ending in an add button,
 * and submits their attachment ids as a comma-separated value. The pictures list and the row's
 * children stay aligned by position. addPicture inserts before the add button and removePicture
 * removes the same index from both, so a child index is also a list index. The add button launches
 * a photo picker whose result goes to the hosting Activity under requestCode; addPicture is the
 * only shown way pictures enter the list. Delete taps go to an optional listener or are handled
 * directly, and thumbnail taps open a viewer with the whole list.
 */
package com.welterex.work.ui.view.widget.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welterex.work.R;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 图片表单项
 */

public class PicMultiForm extends BaseForm implements View.OnClickListener {

    /**
     * 缩略图尺寸(dp)
     */
    private final int thumbSize = 40;
    /**
     * Size in dp of the add button, converted to pixels when the button is built.
     */
    private final int addSize = 40;
    /**
     * 缩略图容器
     */
    private LinearLayout picContainer;
    /**
     * 增加图片按钮
     */
    private ImageView addButton;
    /**
     * 是否显示删除按钮
     */
    private boolean showDelete = false;
    /**
     * 默认最大数量
     */
    private int maxCount = 5;
    /**
     * 是否多选
     */
    private boolean multiSelect;
    /**
     * 显示元素的尺寸
     */
    private final int itemSize = DensityUtils.dpToPx(48f);
    /**
     * Request code under which the photo picker result is delivered to the hosting Activity. It is
     * 233 unless setRequestCode changes it.
     */
    private int requestCode = 233;
    /**
     * 已添加的图片附件
     */
    private List<FormAttachment> pictures = new ArrayList<>();

    /**
     * When a listener is set, delete taps are only reported to it and removal is left to it, for
     * example by calling removePicture.
     */
    private OnPictureActionListener listener;

    public PicMultiForm(Context context) {
        this(context, null);
    }

    public PicMultiForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        picContainer = new LinearLayout(context);
        picContainer.setOrientation(LinearLayout.HORIZONTAL);
        picContainer.setGravity(Gravity.CENTER_VERTICAL);
        scroll.addView(picContainer);
        // The add button starts as the only child and stays last, because pictures are inserted
        // before it.
        addButton = initLayout(context);
        picContainer.addView(addButton);
        return scroll;
    }

    /**
     * 添加一张图片
     *
     * @param attachment
     */
    public void addPicture(FormAttachment attachment) {
        hideError();
        pictures.add(attachment);
        // Inserting at childCount-1 places the thumbnail just before the add button. With two
        // pictures shown, the new one lands at index 2 and the add button moves to 3.
        picContainer.addView(buildPictureItem(attachment), picContainer.getChildCount() - 1);
        updateAddButton();
    }


    /**
     * 创建缩略图内容按钮
     *
     * @param attachment 附件
     * @return
     */
    private RelativeLayout buildPictureItem(FormAttachment attachment) {
        RelativeLayout group = new RelativeLayout(getContext());
        // Each cell is 48dp square, with the 40dp thumbnail centred and the 16dp delete icon at
        // the top right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
        group.setLayoutParams(params);

        //        缩略图
        ImageView showImg = getShowImg();
        ImageLoader.loadImage(showImg, attachment);
        group.addView(showImg);

//        删除按钮

        if (showDelete) {
            // Delete icons are only added to cells built while showDelete is true; existing cells
            // keep their current state.
            group.addView(getDeleteImg());
        }
        return group;
    }

    /**
     * 创建缩略图，点击查看大图
     *
     * @return
     */
    private ImageView getShowImg() {
        ImageView showImg = new ImageView(getContext());
        // The shared id routes every thumbnail's taps to the showPictureAction branch of onClick.
        showImg.setId(R.id.showPictureAction);
        showImg.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(thumbSize), DensityUtils.dpToPx(thumbSize));
        imgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showImg.setLayoutParams(imgLayoutParams);
        showImg.setOnClickListener(this);

        return showImg;
    }

    /**
     * 创建删除图片
     */
    private ImageView getDeleteImg() {
        ImageView deleteImg = new ImageView(getContext());
        deleteImg.setId(R.id.deletePictureAction);
        deleteImg.setImageResource(R.mipmap.ic_close);
        deleteImg.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(16f), DensityUtils.dpToPx(16f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteImg.setLayoutParams(layoutParams);
        deleteImg.setOnClickListener(this);
        return deleteImg;
    }

    /**
     * 创建添加照片按钮
     *
     * @param context
     * @return
     */

    private ImageView initLayout(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(addSize), DensityUtils.dpToPx(addSize));
        ImageView addButton = new ImageView(context);
        addButton.setId(R.id.addPictureAction);
        addButton.setImageResource(R.drawable.ic_add_picture);
        addButton.setLayoutParams(params);
        addButton.setOnClickListener(this);
        return addButton;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.addPictureAction:
                // In multi-select mode the picker may return as many photos as remain under
                // maxCount; for example, 5 minus 3 attached gives 2. Otherwise it returns one. The
                // context is cast to Activity, so the form must sit in an Activity for the picker
                // to start.
                PhotoPicker.builder().setShowCamera(true).setPhotoCount(multiSelect ? maxCount - pictures.size() : 1).setPreviewEnabled(false).start((Activity) getContext(), requestCode);
                break;
            case R.id.deletePictureAction:
                // The delete icon's parent is its cell, and the cell's position in the row equals
                // the picture's index in pictures.
                int childIndex = picContainer.indexOfChild((View) v.getParent());
                if (listener != null) {
                    listener.onDeleteRequested(this, pictures.get(childIndex), childIndex);
                } else {
                    removePicture(childIndex);
                }

                break;
            case R.id.showPictureAction:
                Intent intent = new Intent(getContext(), ShowPicturesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromPicMulti", true);
                // The whole list is passed, not just the tapped picture. The cast relies on the
                // list being serializable, which the ArrayList assigned at declaration is.
                bundle.putSerializable("urlList", (Serializable) pictures);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
                break;
        }

    }

    /**
     * 移除指定图片
     *
     * @param index
     */
    public void removePicture(int index) {
        // The view and the list entry are removed at the same index to keep them aligned.
        picContainer.removeViewAt(index);
        pictures.remove(index);
        updateAddButton();
    }

    @Override
    public String getNameAndValue() {
        return null;
    }

    public void updateAddButton() {
        // The child count includes the add button. With maxCount 5, the button hides once 5
        // pictures give 6 children, and shows again at 4 pictures or fewer.
        if (maxCount < picContainer.getChildCount()) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置是否可删除照片
     *
     * @param show
     * @return
     */
    public PicMultiForm setDeletable(boolean show) {

        this.showDelete = show;

        // Showing delete also shows the add button, and hiding delete hides it, regardless of the
        // current count, until updateAddButton runs again.
        if (show) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置图片区域标题
     *
     * @param title
     * @return
     */
    public PicMultiForm setTitleText(String title) {
        super.setTitleValue(title);
        return this;
    }

    public PicMultiForm setTitleRes(@StringRes int res) {
        super.setTitleValue(res);
        return this;
    }

    public PicMultiForm setTagValue(String tag){
        super.setTag(tag);
        return this;
    }

    public PicMultiForm setName(String name) {
        this.paramName = name;
        return this;
    }

    /**
     * 是否具有图片数据
     *
     * @return
     */
    @Override
    protected boolean hasValue() {
        // True only when at least one picture is attached.
        if (pictures == null){
            return false;
        }else if (pictures.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public String getParamValue() {
        // Ids are joined with commas and the leading comma is removed: ids 7 and 9 give "7,9", and
        // no pictures give an empty string.
        StringBuilder builder = new StringBuilder();
        for (FormAttachment attachment : pictures) {
            builder.append(",").append(attachment.getId());
        }
        if (builder.length() > 0) {
            builder.delete(0, 1);
        }
        return builder.toString();
    }

    /**
     * 设置图片在当前布局中最多允许显示的数量
     *
     * @param count
     * @return
     */
    public PicMultiForm setMaxCount(int count) {
        // The new limit takes effect at the next add-button update or picker launch; pictures
        // already added are not trimmed.
        this.maxCount = count;
        return this;
    }

    public PicMultiForm setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public PicMultiForm setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PicMultiForm setListener(OnPictureActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPictureActionListener {
        void onDeleteRequested(PicMultiForm self, FormAttachment attachment, int index);
    }
}
