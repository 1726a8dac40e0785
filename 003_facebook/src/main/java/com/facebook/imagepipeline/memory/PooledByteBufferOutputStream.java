package com.facebook.imagepipeline.memory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Collects bytes written into a pooled byte buffer. */
public class PooledByteBufferOutputStream extends ByteArrayOutputStream {
  public PooledByteBufferOutputStream(int initialCapacity) {
    super(initialCapacity);
  }

  /** The bytes written so far, as a buffer of their own. */
  public PooledByteBuffer toByteBuffer() {
    byte[] bytes = toByteArray();
    return new PooledByteBuffer() {
      @Override
      public int size() {
        return bytes.length;
      }

      @Override
      public InputStream getStream() {
        return new ByteArrayInputStream(bytes);
      }

      @Override
      public void close() {
      }
    };
  }
}
