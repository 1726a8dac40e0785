package com.facebook.ui.images.fetch;

import android.net.Uri;

/** The image to fetch; the photo's size is a hint that the pipeline does not use. */
public class FetchImageParams {
  public final Uri uri;

  private FetchImageParams(Uri uri) {
    this.uri = uri;
  }

  public static FetchImageParams create(Uri uri, int width, int height) {
    return new FetchImageParams(uri);
  }
}
