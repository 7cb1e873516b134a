/*
 * Routes image loading through ImageLoader and styles tag TextViews with a text color and a
 * matching 1dp border.
 */
package com.welterex.work.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ArrayRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.image.ImageLoader;

/**
 * 视图样式工具类（集中调用方式、处理风格及行为）
 */

public class ViewStyleUtils {

    // 加载圆形图片
    public static void loadImage(CircleImageView iv, String url) {
        ImageLoader.loadImage(iv, url);
    }

    // 加载图片
    public static void loadImage(ImageView iv, String url) {
        ImageLoader.loadImage(iv, url);
    }

    // 设置标签元素
    public static void applyTag(TextView tv, String text, @ArrayRes int typesResId, @ArrayRes int color) {
        // Hides the view when CommonUtils.isEmpty reports the text empty.
        if (CommonUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
            return;
        }

        tv.setVisibility(View.VISIBLE);
        Context context = tv.getContext();

        // The arrays are parallel: the color at index i belongs to the type at index i, so the
        // color array must be at least as long as the types array. The background must be a
        // GradientDrawable for the stroke call.
        int[] bgColors = context.getResources().getIntArray(color);
        String[] types = context.getResources().getStringArray(typesResId);

        tv.setText(text);
        for (int i = 0; i < types.length; i++) {
            if (text.equals(types[i])) {
                tv.setTextColor(bgColors[i]);
                ((GradientDrawable) tv.getBackground()).setStroke(DensityUtils.dpToPx(1), bgColors[i]);
                return;
            }
        }

        // Unknown text gets a stable color from its hash: a hash of 17 with 5 colors picks index
        // 2.
        int index = Math.abs(text.hashCode()) % bgColors.length;
        int bgColor = bgColors[index];
        tv.setTextColor(bgColor);
        ((GradientDrawable) tv.getBackground()).setStroke(DensityUtils.dpToPx(1), bgColor);
    }
}
