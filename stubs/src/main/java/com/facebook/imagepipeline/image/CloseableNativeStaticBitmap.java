package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.memory.BitmapPool;

/**
 * Stand-in for the still bitmap over a native image's pixels: the native-image stand-in already
 * holds a bitmap, so this keeps its own handle on that image instead of a pooled copy.
 */
public class CloseableNativeStaticBitmap extends CloseableBitmap {
  private final CloseableReference<CloseableImage> image;

  private CloseableNativeStaticBitmap(CloseableReference<CloseableImage> image) {
    this.image = image;
  }

  public static CloseableNativeStaticBitmap create(CloseableReference<CloseableImage> nativeImage, BitmapPool bitmapPool) {
    return new CloseableNativeStaticBitmap(nativeImage.copy());
  }

  @Override
  public Bitmap getUnderlyingBitmap() {
    return ((CloseableNativeImage) image.get()).getUnderlyingBitmap();
  }

  @Override
  public void close() {
    image.close();
  }
}
