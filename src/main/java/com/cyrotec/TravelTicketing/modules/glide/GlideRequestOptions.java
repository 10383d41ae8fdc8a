package com.cyrotec.TravelTicketing.modules.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.e.g;
import com.bumptech.glide.load.b.i;
import com.bumptech.glide.load.d.a.j;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * Each named method calls super and casts the result back, so chained calls keep this type. The
 * cast holds only while the base returns a GlideRequestOptions.
 */
@SuppressWarnings("CheckResult")
public final class GlideRequestOptions extends g implements Cloneable {

  /**
   * Copies through the base method, so the copy keeps this subclass's type.
   */
  @CheckResult
  public final GlideRequestOptions copy() {
    return (GlideRequestOptions) super.a();
  }

  /**
   * Annotated range is 0 to 1 inclusive.
   */
  @CheckResult
  @NonNull
  public final GlideRequestOptions sizeMultiplier(
      @FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
    return (GlideRequestOptions) super.a(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions overrideSize(
      int width, int height) {
    return (GlideRequestOptions) super.a(width, height);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.a(drawable);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.a(priority);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions apply(@NonNull g options) {
    return (GlideRequestOptions) super.a(options);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions transform(@NonNull j strategy) {
    return (GlideRequestOptions) super.a(strategy);
  }

  @CheckResult
  @NonNull
  public final <T> GlideRequestOptions set(@NonNull h<T> option, @NonNull T value) {
    return (GlideRequestOptions) super.a(option, value);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions bitmapTransform(@NonNull l<Bitmap> transformation) {
    return (GlideRequestOptions) super.a(transformation);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions placeholderRes(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.a(resourceId);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions diskCacheStrategy(@NonNull i strategy) {
    return (GlideRequestOptions) super.b(strategy);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions signature(@NonNull com.bumptech.glide.load.g key) {
    return (GlideRequestOptions) super.b(key);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
    return (GlideRequestOptions) super.b(resourceClass);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions fallbackRes(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.b(resourceId);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions skipMemoryCache(boolean skip) {
    return (GlideRequestOptions) super.b(skip);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions animate(boolean animate) {
    return (GlideRequestOptions) super.c(animate);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.d();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.e();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.f();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.g();
  }

  @NonNull
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.h();
  }

  @NonNull
  public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.i();
  }

  /**
   * The overrides below route base-type calls to the named methods above. Those named methods must
   * keep calling super; calling the base method on this instead would bounce between the pair
   * until the stack overflows.
   */
  @Override
  @CheckResult
  public g a() {
    return copy();
  }

  /**
   * Returns copy(), so a clone is a GlideRequestOptions as well.
   */
  @Override
  @CheckResult
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  @Override
  @NonNull
  @CheckResult
  public g a(@FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
    return sizeMultiplier(sizeMultiplier);
  }

  @Override
  @NonNull
  @CheckResult
  public g a(@DrawableRes int resourceId) {
    return placeholderRes(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public g a(int width, int height) {
    return overrideSize(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public g a(@Nullable Drawable drawable) {
    return placeholder(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public g a(@NonNull Priority priority) {
    return priority(priority);
  }

  @Override
  @NonNull
  @CheckResult
  public g a(@NonNull g options) {
    return apply(options);
  }

  @Override
  @NonNull
  @CheckResult
  public g a(@NonNull j strategy) {
    return transform(strategy);
  }

  /**
   * With a raw option type, nothing checks at compile time that value fits the option.
   */
  @Override
  @NonNull
  @CheckResult
  public g a(@NonNull h option, @NonNull Object value) {
    return set(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public g a(@NonNull l transformation) {
    return bitmapTransform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public g b(@DrawableRes int resourceId) {
    return fallbackRes(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public g b(@NonNull i strategy) {
    return diskCacheStrategy(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public g b(@NonNull com.bumptech.glide.load.g key) {
    return signature(key);
  }

  @Override
  @NonNull
  @CheckResult
  public g b(@NonNull Class resourceClass) {
    return resourceClass(resourceClass);
  }

  @Override
  @NonNull
  @CheckResult
  public g b(boolean skip) {
    return skipMemoryCache(skip);
  }

  @Override
  @NonNull
  @CheckResult
  public g c(boolean animate) {
    return animate(animate);
  }

  @Override
  @NonNull
  @CheckResult
  public g d() {
    return dontAnimate();
  }

  @Override
  @NonNull
  @CheckResult
  public g e() {
    return dontTransform();
  }

  @Override
  @NonNull
  @CheckResult
  public g f() {
    return optionalCenterCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public g g() {
    return centerCrop();
  }

  @Override
  @NonNull
  public g h() {
    return fitCenter();
  }

  @Override
  @NonNull
  public g i() {
    return centerInside();
  }
}
