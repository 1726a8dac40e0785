package com.facebook.imagepipeline.memory;

import com.facebook.inject.InjectorLike;

/** Stand-in for the native-memory byte buffer pool: buffers live in Java byte arrays. */
public class NativePooledByteBufferFactory implements PooledByteBufferFactory {
  public static NativePooledByteBufferFactory getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(NativePooledByteBufferFactory.class, NativePooledByteBufferFactory::new);
  }

  @Override
  public PooledByteBufferOutputStream newOutputStream(int initialCapacity) {
    return new PooledByteBufferOutputStream(initialCapacity);
  }
}
