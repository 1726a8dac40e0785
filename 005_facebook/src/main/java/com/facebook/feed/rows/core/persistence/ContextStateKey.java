package com.facebook.feed.rows.core.persistence;

/** A key of a ContextStateMap: it makes the state kept under it. */
public interface ContextStateKey<T> {
  T createState();
}
