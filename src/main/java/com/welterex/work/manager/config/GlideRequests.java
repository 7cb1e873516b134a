package com.welterex.work.manager.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.manager.h;
import com.bumptech.glide.manager.m;

/**
 * Request manager whose builder methods return GlideRequestBuilder; the short-named overrides
 * forward to the named methods.
 */
public class GlideRequests extends l {

    @Override
    @CheckResult
    public k b(Class resourceClass) {
        return as(resourceClass);
    }

    @Override
    @CheckResult
    public k b(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    public k c() {
        return asDrawable();
    }

    @Override
    public l c(com.bumptech.glide.f.e requestOptions) {
        return applyDefaultOptions(requestOptions);
    }

    @Override
    @CheckResult
    public k d() {
        return asBitmap();
    }

    /**
     * Constructor for a RequestManager
     */
    public GlideRequests(e_2 glide, h
            requestTracker, m
                          treeNode, Context context) {
        super(glide, requestTracker, treeNode, context);
    }

    /**
     * Wraps options that are not {@link GlideRequestOptions} before setting them.
     */
    @Override
    protected void b(@NonNull com.bumptech.glide.f.e requestOptions) {
        // Options of another type are wrapped by applying them to a new GlideRequestOptions, so
        // super always receives a GlideRequestOptions.
        if (requestOptions instanceof GlideRequestOptions) {
            super.b(requestOptions);
        } else {
            super.b(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Each call returns a new builder bound to this manager.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    public GlideRequests applyDefaultOptions(com.bumptech.glide.f.e requestOptions) {
        return (GlideRequests) super.c(requestOptions);
    }

    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The casts assume super returns a GlideRequestBuilder; another type throws
        // ClassCastException.
        return (GlideRequestBuilder<Bitmap>) super.d();
    }

    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.b(model);
    }
}
