package com.welterex.work.manager.config;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideManagers {

    /**
     * Begin a load with Glide that will be tied to the given {@link Context}.
     *
     * @param context Any context.
     */
    public static GlideRequests with(Context context) {
        // The cast assumes the returned manager is a GlideRequests; any other type throws
        // ClassCastException here.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Begin a load with Glide that will be tied to the given activity.
     *
     * @param activity The activity to tie this request to.
     */
    public static GlideRequests with(FragmentActivity activity) {
        // Same cast rule as the Context overload.
        return (GlideRequests) Glide.with(activity);
    }
}
