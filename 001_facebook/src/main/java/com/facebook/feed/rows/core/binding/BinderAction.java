package com.facebook.feed.rows.core.binding;

import android.view.View;

import com.google.common.base.Optional;

/** Handles an event for a row, with the row's view if it is bound. */
public interface BinderAction<E, V extends View> {
  void handle(E event, Optional<V> view);
}
