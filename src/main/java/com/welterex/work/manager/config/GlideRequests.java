/*
 * Subclasses Glide's RequestManager so that load and as calls return GlideRequestBuilder, and any
 * stored default options are a GlideRequestOptions. as creates the builder directly. asBitmap,
 * asDrawable and the load overloads go through the base class, which reaches the overridden as, so
 * their casts hold.
 */
package com.welterex.work.manager.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request manager whose builder methods return GlideRequestBuilder.
 */
public class GlideRequests extends RequestManager {

    /**
     * Constructor for a RequestManager
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                         Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Wraps options that are not {@link GlideRequestOptions} before setting them.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // This keeps the rule that stored options are GlideRequestOptions. Plain options are
        // copied into a new instance through apply, so the caller's object is not stored.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // The builder is tied to this manager and to the manager's glide and context fields.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    public GlideRequests applyDefaultOptions(RequestOptions requestOptions) {
        // The given options are merged into this manager's defaults, and the manager is returned
        // for chaining.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The base method builds the request through the overridden as and then adds bitmap
        // decoding.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        // The base method starts from asDrawable, so the loaded resource is a Drawable whatever
        // the model type.
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable String model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable File model) {
        // A File model is read from the file system and does not go through a network loader.
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }
}
