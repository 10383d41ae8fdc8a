/*
 * A request manager whose as and load methods return GlideRequest builders. Each overridden
 * RequestManager method forwards to a named partner, which calls super and casts. Callers
 * therefore get a GlideRequest through either the base names or the new ones. The partners must
 * keep calling super, or each pair would recurse until the stack overflows. as() builds its
 * GlideRequest directly, and setRequestOptions turns any stored default options into
 * GlideRequestOptions first.
 */
package com.cyrotec.TravelTicketing.modules.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

@SuppressWarnings("CheckResult")
public class GlideRequestManager extends RequestManager {


  public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * The casts in the as* and download methods hold only when super builds its builder through
   * as(), which this class overrides to return a GlideRequest; otherwise they throw
   * ClassCastException.
   */
  @NonNull
  @CheckResult
  public GlideRequest<Bitmap> asBitmapRequest() {
    return (GlideRequest) super.asBitmap();
  }

  @NonNull
  @CheckResult
  public GlideRequest<GifDrawable> asGifRequest() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> asDrawableRequest() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  public GlideRequest<File> downloadOnlyRequest() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * Builds the GlideRequest directly from the inherited glide and context fields plus this
   * manager, so no cast is needed here.
   */
  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> asResourceRequest(@NonNull Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  /**
   * The base load overloads return RequestBuilder<Drawable>, as the overrides further down show,
   * so every load* partner narrows that result to GlideRequest<Drawable>.
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadFile(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  /**
   * Gives a File-typed builder for the given model; download() further down forwards here.
   */
  @NonNull
  @CheckResult
  public GlideRequest<File> downloadRequest(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  public GlideRequest<File> asFileRequest() {
    return (GlideRequest<File>) super.asFile();
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadResourceId(@Nullable @DrawableRes @RawRes Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadModel(@Nullable
                                                Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadString(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @CheckResult
  @Deprecated
  public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * Merges the given options into this manager's defaults; the cast expects super to hand back
   * this manager.
   */
  @NonNull
  public GlideRequestManager withDefaultOptions(@NonNull RequestOptions options) {
    return (GlideRequestManager) super.applyDefaultRequestOptions(options);
  }

  @NonNull
  @Override
  public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
    return withDefaultOptions(options);
  }

  /**
   * Replaces the defaults outright instead of merging them, and uses the same cast as
   * withDefaultOptions.
   */
  @NonNull
  public GlideRequestManager replaceDefaultOptions(
          @NonNull RequestOptions requestOptions) {
    return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  public RequestManager setDefaultRequestOptions(
          @NonNull RequestOptions requestOptions) {
    return replaceDefaultOptions(requestOptions);
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return asResourceRequest(resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Bitmap> asBitmap() {
    return asBitmapRequest();
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> asDrawable() {
    return asDrawableRequest();
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<File> asFile() {
    return asFileRequest();
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<GifDrawable> asGif() {
    return asGifRequest();
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<File> download(@Nullable Object model) {
    return downloadRequest(model);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<File> downloadOnly() {
    return downloadOnlyRequest();
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    return loadBitmap(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return loadDrawable(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable Uri uri) {
    return loadUri(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable File file) {
    return loadFile(file);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
    return loadResourceId(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable Object model) {
    return loadModel(model);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable String string) {
    return loadString(string);
  }

  @CheckResult
  @Deprecated
  @Override
  public RequestBuilder<Drawable> load(@Nullable URL url) {
    return loadUrl(url);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder<Drawable> load(@Nullable byte[] model) {
    return loadBytes(model);
  }

  /**
   * Makes sure super stores a GlideRequestOptions. A plain RequestOptions, for example one set to
   * centerCrop, is applied onto a fresh GlideRequestOptions so its settings carry over into the
   * subclass type. Options already of that type pass through unchanged.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    if (!(toSet instanceof GlideRequestOptions)) {
      // GlideRequestOptions.apply declares GlideRequestOptions as its return type, so this
      // reassignment needs no cast.
      toSet = new GlideRequestOptions().apply(toSet);
    }
    super.setRequestOptions(toSet);
  }


}
