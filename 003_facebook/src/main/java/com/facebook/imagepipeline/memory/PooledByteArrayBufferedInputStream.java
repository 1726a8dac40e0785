package com.facebook.imagepipeline.memory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A buffered stream whose buffer is borrowed from a pool and given back on close. */
public class PooledByteArrayBufferedInputStream extends BufferedInputStream {
  private final byte[] buffer;
  private final CommonByteArrayPool pool;

  public PooledByteArrayBufferedInputStream(InputStream in, byte[] buffer, CommonByteArrayPool pool) {
    super(in, 1);
    this.buf = buffer;
    this.buffer = buffer;
    this.pool = pool;
  }

  @Override
  public void close() throws IOException {
    try {
      super.close();
    } finally {
      pool.release(buffer);
    }
  }
}
