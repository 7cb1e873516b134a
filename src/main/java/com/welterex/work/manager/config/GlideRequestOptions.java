package com.welterex.work.manager.config;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.c.b.h;
import com.bumptech.glide.c.d.a.k;
import com.bumptech.glide.c.i;
import com.bumptech.glide.c.m;

/**
 * Request options whose option methods return this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.f.e implements Cloneable {
    /**
     * Each short-named override forwards to the matching named method below, so calls made through
     * the base type still come back as GlideRequestOptions.
     */
    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(int width, int height) {
        return size(width, height);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(@NonNull h strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(@NonNull k strategy) {
        return downsample(strategy);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(@NonNull com.bumptech.glide.c.h key) {
        return signature(key);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(@NonNull i option, @NonNull Object value) {
        return set(option, value);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(@NonNull m transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(@NonNull com.bumptech.glide.f.e options) {
        return apply(options);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(@NonNull com.bumptech.glide.i priority) {
        return priority(priority);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e b(@NonNull Class resourceClass) {
        return decode(resourceClass);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e c(boolean skip) {
        return skipMemoryCache(skip);
    }

    /**
     * clone goes through copy, which calls super.t() and never the t() override here, so the two
     * cannot call each other in a loop.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e d(@DrawableRes int resourceId) {
        return fallback(resourceId);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e d(boolean use) {
        return useAnimationPool(use);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e e(@DrawableRes int resourceId) {
        return error(resourceId);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e f(@DrawableRes int resourceId) {
        return placeholder(resourceId);
    }

    @Override
    public com.bumptech.glide.f.e k() {
        return autoClone();
    }

    @Override
    public com.bumptech.glide.f.e l() {
        return lock();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e m() {
        return dontAnimate();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e n() {
        return dontTransform();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e o() {
        return fitCenter();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e p() {
        return centerInside();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e q() {
        return optionalCenterInside();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e r() {
        return centerCrop();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e s() {
        return optionalCenterCrop();
    }

    @Override
    @CheckResult
    public com.bumptech.glide.f.e t() {
        return copy();
    }

    /**
     * Named methods must call super, never this: the short-named overrides above forward here, so
     * an unqualified call would recurse until the stack overflows. The cast relies on super
     * returning an instance of this class; any other type throws ClassCastException.
     */
    @CheckResult
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (GlideRequestOptions) super.b(multiplier);
    }

    @CheckResult
    public final GlideRequestOptions useAnimationPool(boolean use) {
        return (GlideRequestOptions) super.d(use);
    }

    @CheckResult
    public final GlideRequestOptions diskCacheStrategy(@NonNull h strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    @CheckResult
    public final GlideRequestOptions priority(@NonNull com.bumptech.glide.i priority) {
        return (GlideRequestOptions) super.b(priority);
    }

    @CheckResult
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.f(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.e(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions fallback(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.d(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.c(skip);
    }

    @CheckResult
    public final GlideRequestOptions size(int width, int height) {
        return (GlideRequestOptions) super.b(width, height);
    }

    @CheckResult
    public final GlideRequestOptions signature(@NonNull com.bumptech.glide.c.h key) {
        return (GlideRequestOptions) super.b(key);
    }

    @CheckResult
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.t();
    }

    /**
     * The generic parameter ties the value type to the option type at compile time. The
     * short-named override above takes a raw option and an Object, so that check is skipped on
     * that path.
     */
    @CheckResult
    public final <T> GlideRequestOptions set(@NonNull i<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.b(option, value);
    }

    @CheckResult
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    @CheckResult
    public final GlideRequestOptions downsample(@NonNull k strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    @CheckResult
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.s();
    }

    @CheckResult
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.r();
    }

    @CheckResult
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.q();
    }

    @CheckResult
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.p();
    }

    @CheckResult
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.o();
    }

    /**
     * Only Bitmap transformations are accepted here, while the override above takes a raw m.
     */
    @CheckResult
    public final GlideRequestOptions transform(@NonNull m<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @CheckResult
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.n();
    }

    @CheckResult
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.m();
    }

    @CheckResult
    public final GlideRequestOptions apply(@NonNull com.bumptech.glide.f.e options) {
        return (GlideRequestOptions) super.b(options);
    }

    /**
     * lock and autoClone carry no CheckResult, so ignoring their return value raises no lint
     * warning.
     */
    public final GlideRequestOptions lock() {
        return (GlideRequestOptions) super.l();
    }

    public final GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.k();
    }
}
