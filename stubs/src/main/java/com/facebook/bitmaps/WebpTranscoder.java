package com.facebook.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.libraries.imageformat.ImageFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the native WebP transcoder: rewrites a WebP image as PNG through the platform's
 * BitmapFactory, so it can only transcode what that decodes.
 */
public class WebpTranscoder {
  public static Lazy<WebpTranscoder> getLazy(InjectorLike injector) {
    return () -> injector.getFbInjector().getSingleton(WebpTranscoder.class, WebpTranscoder::new);
  }

  public boolean isAvailable() {
    return true;
  }

  /** Android decodes simple WebP from 4.0 (API 14) on, the other variants from 4.2.1 (API 18) on. */
  public boolean needsTranscoding(ImageFormat format) {
    return Build.VERSION.SDK_INT < (format == ImageFormat.WEBP_SIMPLE ? 14 : 18);
  }

  public void transcode(InputStream input, OutputStream output) throws IOException {
    Bitmap bitmap = BitmapFactory.decodeStream(input);
    if (bitmap == null) {
      throw new IOException("WebP image could not be decoded");
    }
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
    bitmap.recycle();
  }
}
