/*
 * Produces a JPEG of the given size by compressing a fresh RGB_565 bitmap into a pooled output
 * stream. The buffer comes back as a closeable reference that the caller owns.
 */
package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.memory.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBufferOutputStream;
import com.facebook.inject.InjectorLike;

/** Makes blank JPEGs of a given size, to decode into bitmaps of that size. */
public class EmptyJpegGenerator {
  private final PooledByteBufferFactory pooledByteBufferFactory;

  EmptyJpegGenerator(PooledByteBufferFactory pooledByteBufferFactory) {
    this.pooledByteBufferFactory = pooledByteBufferFactory;
  }

  /**
   * Unlike the singletons elsewhere, this builds a new generator on every call.
   */
  public static EmptyJpegGenerator getInstance(InjectorLike injector) {
    return new EmptyJpegGenerator(NativePooledByteBufferFactory.getInstance(injector));
  }

  public CloseableReference<PooledByteBuffer> generate(short width, short height) {
    Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    PooledByteBufferOutputStream stream = pooledByteBufferFactory.newOutputStream(1024);
    // Quality 0 gives the smallest output, which is enough when only the dimensions are needed.
    blank.compress(Bitmap.CompressFormat.JPEG, 0, stream);
    // Recycled right after compressing, since only the encoded buffer leaves this method.
    blank.recycle();
    return CloseableReference.of(stream.toByteBuffer());
  }
}
