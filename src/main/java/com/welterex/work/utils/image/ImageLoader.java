/*
 * Shows images in an ImageView through GlideManagers. The source is either a FormAttachment,
 * loaded as a local file or a URL by its kind, or a plain URL string with a fallback drawable.
 */
package com.welterex.work.utils.image;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.welterex.work.R;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.manager.config.GlideManagers;
import com.welterex.work.ui.view.widget.form.UrlOrFileKind;

public class ImageLoader {

    public static void loadImage(final ImageView imageView, final FormAttachment attachment) {
        final Context context = imageView.getContext();

        // A null attachment, or one whose type is neither FILE nor URL, leaves the view as it was.
        // The view itself must not be null, since its context is read before this check.
        if (attachment == null) return;

        if (attachment.getType() == UrlOrFileKind.FILE) {
            GlideManagers.with(context)
                    .load(attachment.getFile())
                    .into(imageView);
        } else if (attachment.getType() == UrlOrFileKind.URL) {
            GlideManagers.with(context)
                    .load(attachment.getUrl())
                    .into(imageView);
        }
    }

    public static void loadImage(final ImageView imageView, String url) {
        loadImage(imageView, url, R.mipmap.ic_default_avatar);
    }

    /**
     * Glide shows the fallback drawable when url is null, so a null URL displays defaultImageId
     * (the default avatar in the two-argument overload) rather than an empty view.
     */
    public static void loadImage(final ImageView imageView, String url, @DrawableRes int defaultImageId) {
        GlideManagers.with(imageView.getContext())
                .load(url)
                .fallback(defaultImageId)
                .into(imageView);
    }

}
