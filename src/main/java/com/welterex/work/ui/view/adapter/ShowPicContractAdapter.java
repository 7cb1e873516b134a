/*
 * Pages through contract pictures, loading each model's file path into a zoomable PhotoView with
 * Glide through GlideManagers. Each page's key object is its own view: isViewFromObject compares
 * by identity, and destroyItem removes that view from the container.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.data.model.HousePrintContractUploadPicModel;
import com.welterex.work.manager.config.GlideManagers;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowPicContractAdapter extends PagerAdapter {

    private Context context;
    private List<PhotoView> photoViews;
    private List<HousePrintContractUploadPicModel> contracts;

    public ShowPicContractAdapter(Context context, List<HousePrintContractUploadPicModel> contracts) {
        this.context = context;
        this.contracts = contracts;
        photoViews = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return contracts == null ? 0 : contracts.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView;
        // Builds and loads a new view when photoViews holds nothing at this position; otherwise
        // the stored view is reused.
        if (photoViews.size() <= position) {
            photoView = new PhotoView(container.getContext());
            HousePrintContractUploadPicModel pic = contracts.get(position);
            GlideManagers.with(context).load(pic.getFile_path()).into(photoView);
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

    /**
     * POSITION_NONE makes the ViewPager treat every page as gone after notifyDataSetChanged, so
     * all pages are rebuilt from the current contracts list.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
