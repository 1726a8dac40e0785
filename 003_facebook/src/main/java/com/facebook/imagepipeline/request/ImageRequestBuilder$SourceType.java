/*
 * Sorts a URI by its scheme into network or local.
 */
package com.facebook.imagepipeline.request;

import android.net.Uri;

/** Where a request's image comes from. */
public enum ImageRequestBuilder$SourceType {
  NETWORK,
  LOCAL;

  public static ImageRequestBuilder$SourceType of(Uri uri) {
    // The match is exact, so "HTTP" or a null scheme counts as LOCAL.
    return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme()) ? NETWORK : LOCAL;
  }

  public static boolean isLocal(ImageRequestBuilder$SourceType sourceType) {
    return sourceType == LOCAL;
  }
}
