package com.facebook.feed.rows.core.persistence;

/** The key of a feed's scroll state. */
public final class ScrollStateKey implements ContextStateKey<ScrollPersistentState> {
  public static final ScrollStateKey INSTANCE = new ScrollStateKey();

  private ScrollStateKey() {
  }

  @Override
  public ScrollPersistentState createState() {
    return new ScrollPersistentState();
  }
}
