package com.facebook.imagepipeline.memory;

import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.GuardedBy;

/** Keeps one released byte array for the next get() that it is big enough for. */
public class SingleByteArrayPool {
  @GuardedBy("this")
  private byte[] free;

  public static SingleByteArrayPool getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(SingleByteArrayPool.class, SingleByteArrayPool::new);
  }

  /** An array of at least size bytes. */
  public synchronized byte[] get(int size) {
    byte[] array = free != null && free.length >= size ? free : new byte[size];
    if (array == free) {
      free = null;
    }
    return array;
  }

  public synchronized void release(byte[] array) {
    if (free == null || array.length > free.length) {
      free = array;
    }
  }
}
