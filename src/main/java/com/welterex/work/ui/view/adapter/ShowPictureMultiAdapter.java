/*
 * Pages through form attachments, one zoomable PhotoView per attachment, passing the attachment
 * object itself to ImageLoader. Each page's key object is its view. Because getItemPosition
 * returns POSITION_NONE, the pager rebuilds every page after notifyDataSetChanged, so edits to the
 * attachment list show up.
 */
package com.welterex.work.ui.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowPictureMultiAdapter extends PagerAdapter {

    private List<PhotoView> photoViews;
    private List<FormAttachment> pictures;

    public ShowPictureMultiAdapter(List<FormAttachment> pictures) {
        this.pictures = pictures;
        photoViews = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView;
        // Creates and loads a view only when no stored view exists at this position.
        if (photoViews.size() <= position) {
            photoView = new PhotoView(container.getContext());
            ImageLoader.loadImage(photoView, pictures.get(position));
        } else {
            photoView = photoViews.get(position);
        }
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Identity comparison works because instantiateItem returns the page view as its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
