package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

import com.facebook.common.references.ResourceReleaser;

/** A still image in a bitmap, handed to its releaser on close. */
public class CloseableStaticBitmap extends CloseableBitmap {
  private final Bitmap bitmap;
  private final ResourceReleaser<Bitmap> releaser;
  private boolean closed;

  /** Java heap bitmaps are neither purged nor pinned, so the int and the two flags change nothing here. */
  public CloseableStaticBitmap(Bitmap bitmap, ResourceReleaser<Bitmap> releaser, int unused, boolean pin, boolean canBePurged) {
    this.bitmap = bitmap;
    this.releaser = releaser;
  }

  @Override
  public Bitmap getUnderlyingBitmap() {
    return bitmap;
  }

  @Override
  public synchronized void close() {
    if (!closed) {
      closed = true;
      releaser.release(bitmap);
    }
  }
}
