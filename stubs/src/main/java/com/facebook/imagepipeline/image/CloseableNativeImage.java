package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.memory.PooledByteBufferFactory;

/** Stand-in for the image whose pixels live in native memory: they live in a Java bitmap copy. */
public class CloseableNativeImage extends CloseableBitmap {
  private final Bitmap pixels;

  private CloseableNativeImage(Bitmap pixels) {
    this.pixels = pixels;
  }

  /** Copies the decoded bitmap's pixels out, so that the bitmap can go back to its pool. */
  public static CloseableNativeImage create(Bitmap bitmap, int rotationAngle, boolean rotationEnabled, boolean flipEnabled,
      PooledByteBufferFactory pooledByteBufferFactory) {
    return new CloseableNativeImage(bitmap.copy(bitmap.getConfig(), false));
  }

  @Override
  public Bitmap getUnderlyingBitmap() {
    return pixels;
  }

  @Override
  public void close() {
    pixels.recycle();
  }
}
