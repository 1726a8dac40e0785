package com.facebook.imagepipeline.utils;

import android.graphics.Bitmap;

import com.google.common.base.Preconditions;

/** Stand-in for the native bitmap pinning: Java heap bitmaps are never purged, so there is nothing to pin. */
public final class Bitmaps {
  private Bitmaps() {
  }

  public static void pinBitmap(Bitmap bitmap) {
    Preconditions.checkArgument(!bitmap.isRecycled(), "bitmap is recycled");
  }
}
