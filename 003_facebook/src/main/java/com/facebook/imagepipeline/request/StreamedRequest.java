package com.facebook.imagepipeline.request;

import android.net.Uri;

/** A request whose image runs through the producer sequences, with their memory caches. */
public class StreamedRequest extends Request {
  private final boolean localOnly;

  /** localOnly: the image may come from the caches only, never from the URI. */
  public StreamedRequest(Uri uri, boolean localOnly) {
    super(uri);
    this.localOnly = localOnly;
  }

  public boolean isLocalOnly() {
    return localOnly;
  }

  public ImageRequestBuilder$SourceType getSourceType() {
    return ImageRequestBuilder$SourceType.of(getUri());
  }
}
