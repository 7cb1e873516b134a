/*
 * Wraps Glide's RequestOptions so that each chained option call returns GlideRequestOptions
 * instead of the base type, letting callers keep using the subclass. Each method delegates to the
 * same-named super method and casts the result back. clone is routed through copy and
 * super.clone(), which keeps the runtime class. GlideRequestBuilder and GlideRequests copy plain
 * RequestOptions into a new instance of this type before storing them, so the options they hold
 * can use these methods.
 */
package com.welterex.work.manager.config;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose option methods return this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * clone goes through copy, which calls super.clone(), so the two cannot call each other in a
     * loop.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return copy();
    }

    /**
     * Named methods call super. The cast relies on super returning an instance of this class; any
     * other type throws ClassCastException.
     */
    @CheckResult
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The base method rejects values outside 0 to 1. For example, 0.5 loads the resource at
        // half the target's width and height.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @CheckResult
    public final GlideRequestOptions useAnimationPool(boolean use) {
        return (GlideRequestOptions) super.useAnimationPool(use);
    }

    @CheckResult
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The DiskCacheStrategy constants choose whether source data, transformed resources, both
        // or neither are written to the disk cache.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        // This drawable is shown while the load is in progress.
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions error(@DrawableRes int resourceId) {
        // This drawable is shown when the load fails.
        return (GlideRequestOptions) super.error(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions fallback(@DrawableRes int resourceId) {
        // This drawable is shown when the model is null. Without a fallback, Glide shows the error
        // drawable instead.
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    public final GlideRequestOptions override(int width, int height) {
        // Sizes are in pixels and replace the target's measured size, so override(200, 100)
        // requests a 200 x 100 resource whatever the view's size.
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    public final GlideRequestOptions signature(@NonNull Key key) {
        // The key becomes part of the cache key, so changing it for the same model forces a fresh
        // load instead of a cache hit.
        return (GlideRequestOptions) super.signature(key);
    }

    @CheckResult
    public final GlideRequestOptions copy() {
        // The base clone keeps the runtime class, which is why this cast succeeds. The clone
        // override above delegates here.
        return (GlideRequestOptions) super.clone();
    }

    /**
     * The generic parameter ties the value type to the option type at compile time.
     */
    @CheckResult
    public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    public final GlideRequestOptions optionalCenterCrop() {
        // The optional variants apply the transform only to resource types that support it,
        // instead of throwing for the others.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * Only Bitmap transformations are accepted here.
     */
    @CheckResult
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @CheckResult
    public final GlideRequestOptions dontTransform() {
        // This clears any transformation set earlier in the chain, such as one from centerCrop or
        // circleCrop.
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    public final GlideRequestOptions apply(@NonNull RequestOptions options) {
        // Fields set on the argument override those already set here, and fields it leaves unset
        // keep their current values.
        return (GlideRequestOptions) super.apply(options);
    }

    public final GlideRequestOptions lock() {
        // After lock, further changes throw IllegalStateException unless autoClone was enabled, in
        // which case each change works on a clone instead.
        return (GlideRequestOptions) super.lock();
    }

    public final GlideRequestOptions autoClone() {
        // This enables clone-on-change mode and also locks the options, so the instance it is
        // called on stays unchanged.
        return (GlideRequestOptions) super.autoClone();
    }
}
