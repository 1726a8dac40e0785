package com.facebook.feed.rows.core.persistence;

import android.widget.AbsListView;

/** A feed's scroll state (an AbsListView.OnScrollListener SCROLL_STATE_*), kept for its Context. */
public class ScrollPersistentState {
  public int scrollState;

  public void initialize() {
    scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
  }
}
