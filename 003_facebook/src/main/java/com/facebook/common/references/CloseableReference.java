package com.facebook.common.references;

import com.google.common.base.Preconditions;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * One owner's handle on a shared Closeable value: copy() makes another handle, and the value is
 * closed when the last handle is.
 */
public final class CloseableReference<T> implements Closeable {
  private final T value;
  private final AtomicInteger handles;
  private boolean closed;

  private CloseableReference(T value, AtomicInteger handles) {
    this.value = value;
    this.handles = handles;
  }

  public static <T> CloseableReference<T> of(T value) {
    return new CloseableReference<>(Preconditions.checkNotNull(value), new AtomicInteger(1));
  }

  public synchronized T get() {
    Preconditions.checkState(!closed, "reference is closed");
    return value;
  }

  /** A new handle on the same value, which the caller closes. */
  public synchronized CloseableReference<T> copy() {
    Preconditions.checkState(!closed, "reference is closed");
    handles.incrementAndGet();
    return new CloseableReference<>(value, handles);
  }

  public synchronized boolean isValid() {
    return !closed;
  }

  public static boolean isValid(@Nullable CloseableReference<?> reference) {
    return reference != null && reference.isValid();
  }

  @Override
  public void close() {
    synchronized (this) {
      if (closed) {
        return;
      }
      closed = true;
    }
    if (handles.decrementAndGet() == 0) {
      try {
        ((Closeable) value).close();
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
