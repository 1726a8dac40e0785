/*
 * Decodes animated image bytes into a CloseableAnimatedBitmap. It copies the pooled buffer into a
 * byte array and hands it, with the sample size, to the injected AnimatedImageDecoder. It then
 * wraps the frame bitmaps and durations so that closing the image recycles every frame.
 */
package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableAnimatedBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.webp.AnimatedImage;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/** Decodes animated WebP images into one bitmap a frame. */
public class DalvikPlatformImageDecoder {
  private final AnimatedImageDecoder animatedImageDecoder;

  DalvikPlatformImageDecoder(AnimatedImageDecoder animatedImageDecoder) {
    this.animatedImageDecoder = animatedImageDecoder;
  }

  /**
   * One instance per injector singleton, built with its AnimatedImageDecoder on first request.
   */
  public static DalvikPlatformImageDecoder getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(DalvikPlatformImageDecoder.class,
        () -> new DalvikPlatformImageDecoder(AnimatedImageDecoder.getInstance(injector)));
  }

  public CloseableImage decode(CloseableReference<PooledByteBuffer> bytesRef, int sampleSize) {
    // try-with-resources closes the stream even when decoding fails; bytesRef itself is not closed
    // here and stays with the caller.
    try (InputStream stream = bytesRef.get().getStream()) {
      AnimatedImage image = animatedImageDecoder.decode(ByteStreams.toByteArray(stream), sampleSize, 0, 0);
      return new CloseableAnimatedBitmap(image.getBitmaps(), image.getFrameDurations(), Bitmap::recycle);
    } catch (IOException e) {
      // A read failure surfaces as an unchecked IllegalArgumentException that carries the
      // IOException.
      throw new IllegalArgumentException(e);
    }
  }
}
