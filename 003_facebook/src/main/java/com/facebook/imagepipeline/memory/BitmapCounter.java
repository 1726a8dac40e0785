package com.facebook.imagepipeline.memory;

import android.graphics.Bitmap;

import javax.annotation.concurrent.GuardedBy;

/** Counts the decoded bitmaps alive and their bytes, refusing more than the limits allow. */
public class BitmapCounter {
  private final int maxCount;
  private final long maxBytes;
  @GuardedBy("this")
  private int count;
  @GuardedBy("this")
  private long bytes;

  public BitmapCounter(int maxCount, long maxBytes) {
    this.maxCount = maxCount;
    this.maxBytes = maxBytes;
  }

  /** Counts the bitmap if both limits allow it; false if not. */
  public synchronized boolean increase(Bitmap bitmap) {
    int size = bitmap.getAllocationByteCount();
    if (count >= maxCount || bytes + size > maxBytes) {
      return false;
    }
    count++;
    bytes += size;
    return true;
  }

  public synchronized void decrease(Bitmap bitmap) {
    count--;
    bytes -= bitmap.getAllocationByteCount();
  }
}
