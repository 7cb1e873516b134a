package com.welterex.work.manager.config;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

/**
 * Request builder whose option methods return this type. Short-named overrides forward to the
 * named methods, and those call super, which avoids recursion.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    @Override
    @CheckResult
    public k b(float sizeMultiplier) {
        return sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public k b(@NonNull com.bumptech.glide.f.e requestOptions) {
        return apply(requestOptions);
    }

    @Override
    @CheckResult
    public k b(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    public k b(@Nullable String model) {
        return load(model);
    }

    @Override
    @CheckResult
    public k c() {
        return copy();
    }

    /**
     * clone returns the result of copy rather than the Object clone, so any change to copy also
     * changes clone.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Package-private, so instances come from GlideRequests in this package.
     */
    GlideRequestBuilder(e_2 glide, l requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * The updated options are stored back into field b, and the builder itself is returned, so
     * this call changes the builder it is made on. When d() does not give a GlideRequestOptions,
     * field b is first applied to a new GlideRequestOptions so the named option methods are
     * available.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (d() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) d()).placeholder(resourceId);
        } else {
            this.b = new GlideRequestOptions().apply(b).placeholder(resourceId);
        }
        return this;
    }

    /**
     * Same update pattern as placeholder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        if (d() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) d()).error(resourceId);
        } else {
            this.b = new GlideRequestOptions().apply(b).error(resourceId);
        }
        return this;
    }

    /**
     * Same update pattern as placeholder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        if (d() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) d()).fallback(resourceId);
        } else {
            this.b = new GlideRequestOptions().apply(b).fallback(resourceId);
        }
        return this;
    }

    /**
     * Same update pattern as placeholder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> size(int width, int height) {
        if (d() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) d()).size(width, height);
        } else {
            this.b = new GlideRequestOptions().apply(b).size(width, height);
        }
        return this;
    }

    /**
     * Same update pattern as placeholder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        if (d() instanceof GlideRequestOptions) {
            this.b = ((GlideRequestOptions) d()).fitCenter();
        } else {
            this.b = new GlideRequestOptions().apply(b).fitCenter();
        }
        return this;
    }


    /**
     * Applies the given options to this request.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.f.e requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.b(requestOptions);
    }

    /**
     * Sets the size multiplier of this request.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.b(sizeMultiplier);
    }

    /**
     * Both load overloads call different super methods; the String overload is chosen at compile
     * time for String arguments.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.b(model);
    }

    /**
     * Returns a request builder for loading an image based on an arbitrary url.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable String model) {
        return (GlideRequestBuilder<TranscodeType>) super.b(model);
    }

    /**
     * Returns a copy of the builder.
     */
    @CheckResult
    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

}
