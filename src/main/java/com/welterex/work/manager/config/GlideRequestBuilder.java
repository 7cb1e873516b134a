package com.welterex.work.manager.config;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request builder whose option methods return this type. The named methods call super, which
 * avoids recursion.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * clone returns the result of copy, so any change to copy also changes clone.
     */
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return copy();
    }

    /**
     * Package-private, so instances come from GlideRequests in this package.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * The updated options are stored back into requestOptions, and the builder itself is
     * returned, so this call changes the builder it is made on. When getMutableOptions() does not
     * give a GlideRequestOptions, requestOptions is first applied to a new GlideRequestOptions so
     * the named option methods are available.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            this.requestOptions = new GlideRequestOptions().apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    /**
     * Same update pattern as placeholder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).error(resourceId);
        } else {
            this.requestOptions = new GlideRequestOptions().apply(requestOptions).error(resourceId);
        }
        return this;
    }

    /**
     * Same update pattern as placeholder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).fallback(resourceId);
        } else {
            this.requestOptions = new GlideRequestOptions().apply(requestOptions).fallback(resourceId);
        }
        return this;
    }

    /**
     * Same update pattern as placeholder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).override(width, height);
        } else {
            this.requestOptions = new GlideRequestOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }

    /**
     * Same update pattern as placeholder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).circleCrop();
        } else {
            this.requestOptions = new GlideRequestOptions().apply(requestOptions).circleCrop();
        }
        return this;
    }

    /**
     * Same update pattern as placeholder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            this.requestOptions = ((GlideRequestOptions) getMutableOptions()).fitCenter();
        } else {
            this.requestOptions = new GlideRequestOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }


    /**
     * Applies the given options to this request.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Sets the size multiplier of this request.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        this.requestOptions = getMutableOptions().sizeMultiplier(sizeMultiplier);
        return this;
    }

    /**
     * Both load overloads call different super methods; the String overload is chosen at compile
     * time for String arguments.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Returns a request builder for loading an image based on an arbitrary url.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable String model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Returns a copy of the builder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

}
