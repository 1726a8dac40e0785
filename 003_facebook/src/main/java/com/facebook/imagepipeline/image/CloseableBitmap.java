package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

/** A decoded image held in a bitmap. */
public abstract class CloseableBitmap extends CloseableImage {
  /** The underlying bitmap. */
  public abstract Bitmap getUnderlyingBitmap();
}
