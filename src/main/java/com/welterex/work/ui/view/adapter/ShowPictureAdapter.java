/*
 * Pages through pictures given as path strings, with one zoomable PhotoView per path, loaded
 * through ImageLoader. Each page's key object is the view itself: instantiateItem adds it to the
 * container and destroyItem removes it.
 */
package com.welterex.work.ui.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowPictureAdapter extends PagerAdapter {

    private List<PhotoView> photoViews;
    private List<String> paths;

    public ShowPictureAdapter(List<String> paths) {
        this.paths = paths;
        photoViews = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // A null path list gives an empty pager.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView;
        // A fresh view is built and loaded only when photoViews has no entry at this position.
        if (photoViews.size() <= position) {
            photoView = new PhotoView(container.getContext());
            ImageLoader.loadImage(photoView, paths.get(position));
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
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
