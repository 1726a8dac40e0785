/*
 * Holds an animation's frame bitmaps and durations, and on the first close() hands every frame to
 * the releaser.
 */
package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

import com.facebook.common.references.ResourceReleaser;
import com.google.common.collect.ImmutableList;

/** An animation decoded into one bitmap a frame, each handed to the releaser on close. */
public class CloseableAnimatedBitmap extends CloseableImage {
  private final ImmutableList<Bitmap> frames;
  private final ImmutableList<Integer> durations;
  private final ResourceReleaser<Bitmap> releaser;
  /**
   * Read and set only inside the synchronized close(), so concurrent or repeated calls release
   * each frame once.
   */
  private boolean closed;

  public CloseableAnimatedBitmap(ImmutableList<Bitmap> frames, ImmutableList<Integer> durations, ResourceReleaser<Bitmap> releaser) {
    this.frames = frames;
    this.durations = durations;
    this.releaser = releaser;
  }

  @Override
  public synchronized void close() {
    if (!closed) {
      closed = true;
      frames.forEach(releaser::release);
    }
  }
}
