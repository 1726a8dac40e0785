/*
 * Decodes the first length bytes of an array into a bitmap, using the caller's options.
 */
package com.facebook.imagepipeline.operations;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import javax.annotation.Nullable;

/** Decodes bitmaps with the platform's BitmapFactory. */
public class DecodeOperation$BitmapFactoryHelper {
  @Nullable
  public Bitmap decodeByteArray(byte[] data, int length, BitmapFactory.Options options) {
    // The offset is fixed at 0, and BitmapFactory returns null for bytes it can't decode.
    return BitmapFactory.decodeByteArray(data, 0, length, options);
  }
}
