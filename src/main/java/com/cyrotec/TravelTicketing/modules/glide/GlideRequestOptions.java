/*
 * Glide request options whose setters hand back GlideRequestOptions, so chains keep the subclass
 * type; GlideRequestManager converts stored defaults into this type. Methods that share a base
 * name override it with a narrower return type and call super. Methods with new names, such as
 * overrideSize, placeholderRes and resourceClass, call super on the base name. Base-type calls
 * reach them through the overrides at the end.
 */
package com.cyrotec.TravelTicketing.modules.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("CheckResult")
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  /**
   * Named copy so the clone() override at the end can route here; the cast expects super.clone to
   * keep the runtime class.
   */
  @CheckResult
  public final GlideRequestOptions copy() {
    return (GlideRequestOptions) super.clone();
  }

  /**
   * The annotation limits the factor to the range 0 to 1; values outside it break the declared
   * contract.
   */
  @CheckResult
  @NonNull
  public final GlideRequestOptions sizeMultiplier(
      @FloatRange(from = 0f, to = 1f) float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions overrideSize(
      int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /**
   * Merges another options object into this one; GlideRequestManager.setRequestOptions relies on
   * this to carry a plain RequestOptions over into this type.
   */
  @CheckResult
  @NonNull
  public final GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.apply(options);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions downsampleStrategy(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  /**
   * The type parameter T ties the value to the option's declared type at compile time, so a
   * mismatched value does not compile.
   */
  @CheckResult
  @NonNull
  public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions placeholderRes(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions signature(@NonNull Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  /**
   * Sets the decode class through super.decode; the decode override at the end forwards back here.
   */
  @CheckResult
  @NonNull
  public final GlideRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions fallbackRes(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.fallback(resourceId);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions skipMemoryCache(boolean skip) {
    return (GlideRequestOptions) super.skipMemoryCache(skip);
  }

  /**
   * Calls super.useAnimationPool; the useAnimationPool override at the end routes base-type calls
   * here.
   */
  @CheckResult
  @NonNull
  public final GlideRequestOptions animationPool(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @NonNull
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @NonNull
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @NonNull
  public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  /**
   * The overrides below route base-type calls to the named methods above. Those named methods must
   * keep calling super; calling the base method on this instead would bounce between the pair
   * until the stack overflows. clone() returns copy(), so a clone is a GlideRequestOptions as well.
   */
  @Override
  @CheckResult
  public RequestOptions clone() {
    return copy();
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions placeholder(@DrawableRes int resourceId) {
    return placeholderRes(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions override(int width, int height) {
    return overrideSize(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return downsampleStrategy(strategy);
  }

  /**
   * Unlike the overrides around it, transform has no named partner, so it calls super directly and
   * only narrows the declared return type.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions fallback(@DrawableRes int resourceId) {
    return fallbackRes(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions decode(@NonNull Class resourceClass) {
    return resourceClass(resourceClass);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions useAnimationPool(boolean flag) {
    return animationPool(flag);
  }
}
