/*
 * Keeps up to four released mutable bitmaps in a free list. get() serves from that list when a
 * bitmap is large enough, and otherwise allocates a new one-row bitmap.
 */
package com.facebook.imagepipeline.memory;

import android.graphics.Bitmap;

import com.facebook.common.references.ResourceReleaser;
import com.facebook.inject.InjectorLike;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** Mutable ARGB bitmaps to decode into, kept for reuse when released. */
public class BitmapPool implements ResourceReleaser<Bitmap> {
  private static final int MAX_FREE = 4;
  @GuardedBy("this")
  private final List<Bitmap> free = new ArrayList<>();

  public static BitmapPool getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(BitmapPool.class, BitmapPool::new);
  }

  /** A mutable bitmap with room for at least pixelCount ARGB_8888 pixels. */
  @Nullable
  public synchronized Bitmap get(int pixelCount) {
    for (Bitmap bitmap : free) {
      // Four bytes per ARGB_8888 pixel, so a request for 1000 pixels needs a free bitmap of at
      // least 4000 bytes; the first match in list order wins, not the smallest.
      if (bitmap.getAllocationByteCount() >= pixelCount * 4) {
        free.remove(bitmap);
        return bitmap;
      }
    }
    // Width pixelCount by height 1; taking the max with 1 keeps a request for 0 from asking for a
    // zero-width bitmap.
    return Bitmap.createBitmap(Math.max(pixelCount, 1), 1, Bitmap.Config.ARGB_8888);
  }

  @Override
  public synchronized void release(Bitmap bitmap) {
    // Immutable or recycled bitmaps, or any beyond the four kept, are recycled; one already in the
    // list is left alone, so a double release neither duplicates nor recycles it.
    if (bitmap.isMutable() && !bitmap.isRecycled() && free.size() < MAX_FREE && !free.contains(bitmap)) {
      free.add(bitmap);
    } else if (!free.contains(bitmap)) {
      bitmap.recycle();
    }
  }
}
