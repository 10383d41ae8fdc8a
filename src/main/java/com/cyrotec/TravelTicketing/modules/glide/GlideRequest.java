/*
 * A typed image-request builder that pairs each overridden RequestBuilder method with a named
 * method that returns GlideRequest. Each override only forwards to its named partner. The partner
 * calls super and casts the result, so a chain keeps the GlideRequest type whichever name the
 * caller uses. GlideRequestManager creates instances through the four-argument constructor.
 * Download-only requests are built here by turning this builder into a File-typed one.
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
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

@SuppressWarnings("CheckResult")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements
    Cloneable {

  /**
   * Builds from an existing builder while switching the result class; createDownloadOnlyRequest
   * uses it with File.class and this builder.
   */
  GlideRequest(@NonNull Class transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Builds a new request from a Glide instance, its manager, the result class and a context;
   * GlideRequestManager.asResourceRequest calls this.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Makes a File-typed builder from this one and applies Glide's download-only options to it; the
   * options go through withOptions, so the result is still a GlideRequest.
   */
  @NonNull
  @CheckResult
  protected GlideRequest<File> createDownloadOnlyRequest() {
    return new GlideRequest<File>(File.class, this).withOptions(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * Overrides the base class's protected download-only hook so that the request it yields is the
   * GlideRequest built by createDownloadOnlyRequest.
   */
  @CheckResult
  @NonNull
  @Override
  protected RequestBuilder<File> getDownloadOnlyRequest() {
    return createDownloadOnlyRequest();
  }

  /**
   * Adds a listener alongside any already set, whereas listener() further down replaces them; both
   * return a GlideRequest through their named partners.
   */
  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> listener) {
    return withListenerAdded(listener);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> apply(
      @NonNull BaseRequestOptions<?> requestOptions) {
    return withOptions(requestOptions);
  }

  /**
   * Forwards to cloneRequest so that callers of the base clone get back a builder they can keep
   * chaining as GlideRequest.
   */
  @Override
  @CheckResult
  public RequestBuilder<TranscodeType> clone() {
    return cloneRequest();
  }

  /**
   * Takes a whole fallback request to run if this one fails; withErrorRes further down takes a
   * drawable id instead.
   */
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
    return withErrorBuilder(errorBuilder);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> listener) {
    return withListener(listener);
  }

  /**
   * The multiplier scales this request's own size for the thumbnail; for example, 0.25 asks for a
   * quarter-size preview.
   */
  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    return withThumbnailScale(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequestBuilder) {
    return withThumbnailBuilder(thumbnailRequestBuilder);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequestBuilders) {
    return withThumbnails(thumbnailRequestBuilders);
  }

  /**
   * The options are typed on a supertype of TranscodeType, so transition options written for a
   * wider result type can be reused here.
   */
  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
    return withTransition(options);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
    return withBitmap(bitmap);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
    return withDrawable(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return withUri(uri);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> load(@Nullable File file) {
    return withFile(file);
  }

  /**
   * Integer rather than int, so null is accepted; the id may name a drawable or a raw resource.
   */
  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return withResourceId(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> load(@Nullable Object model) {
    return withModel(model);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> load(@Nullable String string) {
    return withStringModel(string);
  }

  /**
   * The deprecated URL overload is kept only so the base signature is still overridden and returns
   * a GlideRequest.
   */
  @CheckResult
  @Deprecated
  @Override
  public RequestBuilder<TranscodeType> load(@Nullable URL url) {
    return withUrl(url);
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder<TranscodeType> load(@Nullable byte[] model) {
    return withByteArray(model);
  }

  /**
   * From here down, the named methods call super.X and cast. They must never call the plain base
   * name, because this class overrides that name to forward back here, and the pair would recurse
   * until the stack overflows. Each cast expects super to return a GlideRequest; anything else
   * throws ClassCastException.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withListenerAdded(
          @Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withOptions(
          @NonNull BaseRequestOptions<?> requestOptions) {
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  public GlideRequest<TranscodeType> cloneRequest() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @NonNull
  public GlideRequest<TranscodeType> withErrorBuilder(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withListener(
          @Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withTransition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withThumbnailScale(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withThumbnailBuilder(@Nullable RequestBuilder<TranscodeType> thumbnailRequestBuilder) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequestBuilder);
  }

  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideRequest<TranscodeType> withThumbnails(@Nullable RequestBuilder<TranscodeType>... thumbnailRequestBuilders) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequestBuilders);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withBitmap(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withDrawable(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withUri(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withFile(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withModel(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withStringModel(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @CheckResult
  @Deprecated
  public GlideRequest<TranscodeType> withUrl(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withByteArray(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * On Glide 4.9 the builder is its own options object: super sets the size on this builder and
   * returns it, so no new builder is made.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withOverrideSize(
          int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withPlaceholderRes(
          @DrawableRes int resourceId) {
    // Not an override: GlideRequest does not redefine placeholder(int), so super.placeholder runs
    // the inherited method directly.
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  /**
   * Same pattern as withOverrideSize, storing the id with the error setter.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withErrorRes(
          @DrawableRes int resourceId) {
    // super.error here resolves to the int overload, not the RequestBuilder overload that this
    // class overrides, so no forwarding loop arises.
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

}
