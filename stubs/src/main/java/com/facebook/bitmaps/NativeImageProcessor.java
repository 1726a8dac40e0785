package com.facebook.bitmaps;

import android.graphics.Bitmap;

import com.facebook.inject.InjectorLike;

/** Stand-in for the native pixel copier: copies through Java int arrays. */
public class NativeImageProcessor {
  public static NativeImageProcessor getInstance(InjectorLike injector) {
    return new NativeImageProcessor();
  }

  /** Copies the source's pixels into the mutable destination of the same size. */
  public void copyBitmap(Bitmap destination, Bitmap source) {
    int width = source.getWidth();
    int height = source.getHeight();
    int[] pixels = new int[width * height];
    source.getPixels(pixels, 0, width, 0, 0, width, height);
    destination.setPixels(pixels, 0, width, 0, 0, width, height);
  }
}
