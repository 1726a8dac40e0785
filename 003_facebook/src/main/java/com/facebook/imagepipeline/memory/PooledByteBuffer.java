package com.facebook.imagepipeline.memory;

import java.io.Closeable;
import java.io.InputStream;

/** Encoded image bytes held in pooled memory. */
public interface PooledByteBuffer extends Closeable {
  int size();

  /** A new stream over all the bytes, each call; it supports mark and reset over the whole. */
  InputStream getStream();

  @Override
  void close();
}
