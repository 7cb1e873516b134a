/*
 * Base class for full-width dropdown popups that dim the screen beneath them and fit the space
 * below their anchor. Subclasses must route their layout through setContentView to get these
 * window settings. They report query changes through the protected searchListener and override
 * onDismiss to restore their outer views.
 */
package com.welterex.work.ui.view.widget.popup;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Map;

/**
 * 说明：有透明效果的下拉popupwindow
 */
public abstract class DropDownPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * Set through setOnPopupWindowSearchListener and read directly by subclasses; null means no
     * query listener.
     */
    protected SearchListener searchListener;

    @Override
    public void setContentView(View contentView) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Opaque black with alpha 120 of 255 gives a translucent dark backdrop.
        ColorDrawable _cd = new ColorDrawable(0xFF000000);
        _cd.setAlpha(120);
        setBackgroundDrawable(_cd);
        setOnDismissListener(this);
        super.setContentView(contentView);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // 设置高度适配
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // On API levels above 23 the height becomes screen height minus the anchor's bottom
            // edge. Example: 1920 minus 300 gives 1620 pixels, so the popup fills exactly the area
            // below the anchor.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }

    public void setOnPopupWindowSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Empty hook registered in setContentView; subclasses call super and add their own view
     * updates.
     */
    @Override
    public void onDismiss() {

    }

    /**
     * 说明：查询事件
     */
    public interface SearchListener {
        /**
         * 说明：查询条件变化时调用此接口
         * param：params 添加的查询条件map
         */
        void onFilterChanged(Map<String, Object> params);

        /**
         * 说明：当去除了某些查询条件时调用此接口
         * param：keys 被移除的条件key
         */
        void onFilterCleared(String... keys);
    }
}
