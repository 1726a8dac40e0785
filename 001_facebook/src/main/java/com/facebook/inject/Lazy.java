package com.facebook.inject;

/** A value built on its first get(). */
public interface Lazy<T> {
  T get();
}
