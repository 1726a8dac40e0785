package com.facebook.ui.images.webp;

import android.graphics.Bitmap;

import com.google.common.collect.ImmutableList;

/** Stand-in for the native animated image: its frames as bitmaps, with their durations in ms. */
public class AnimatedImage {
  private final ImmutableList<Bitmap> bitmaps;
  private final ImmutableList<Integer> frameDurations;

  AnimatedImage(ImmutableList<Bitmap> bitmaps, ImmutableList<Integer> frameDurations) {
    this.bitmaps = bitmaps;
    this.frameDurations = frameDurations;
  }

  public ImmutableList<Bitmap> getBitmaps() {
    return bitmaps;
  }

  public ImmutableList<Integer> getFrameDurations() {
    return frameDurations;
  }
}
