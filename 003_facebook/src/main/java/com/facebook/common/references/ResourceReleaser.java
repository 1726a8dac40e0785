package com.facebook.common.references;

/** Frees a resource once nothing refers to it. */
public interface ResourceReleaser<T> {
  void release(T value);
}
