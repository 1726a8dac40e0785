package com.facebook.imagepipeline.image;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.memory.PooledByteBuffer;

/** A GIF kept encoded, for an animating view to decode; it holds its own handle on the bytes. */
public class CloseableGIFImage extends CloseableImage {
  private final CloseableReference<PooledByteBuffer> bytes;

  public CloseableGIFImage(CloseableReference<PooledByteBuffer> bytes) {
    this.bytes = bytes.copy();
  }

  @Override
  public void close() {
    bytes.close();
  }
}
