package com.facebook.imagepipeline.request;

import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** A request for the image at a URI. */
public abstract class Request {
  private final Uri uri;

  protected Request(Uri uri) {
    this.uri = uri;
  }

  public Uri getUri() {
    return uri;
  }

  /** Opens the image's bytes: a URL (http, https, file) or a file path; blocks, so off the main thread. */
  public InputStream openStream() throws IOException {
    return uri.getScheme() == null ? new FileInputStream(uri.getPath()) : new URL(uri.toString()).openStream();
  }
}
