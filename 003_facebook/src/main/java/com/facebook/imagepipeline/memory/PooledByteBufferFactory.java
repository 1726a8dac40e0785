package com.facebook.imagepipeline.memory;

/** Makes pooled byte buffers. */
public interface PooledByteBufferFactory {
  PooledByteBufferOutputStream newOutputStream(int initialCapacity);
}
