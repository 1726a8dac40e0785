package com.facebook.feed.rows.core.binding;

import android.view.View;

/** What a binder's setUp gets from its row: subscriptions to the feed's events. */
public interface BinderContext {
  /**
   * Runs the action on each event of the type published on the feed's stream, with the row's view
   * while it is bound; a second subscription under the same key replaces the first.
   */
  <E, V extends View> void subscribe(Class<E> eventType, Object eventKey, BinderAction<E, V> action);
}
