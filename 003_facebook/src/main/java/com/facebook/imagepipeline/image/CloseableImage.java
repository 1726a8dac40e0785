package com.facebook.imagepipeline.image;

import java.io.Closeable;

/** A decoded image whose memory is freed by close(). */
public abstract class CloseableImage implements Closeable {
  @Override
  public abstract void close();
}
