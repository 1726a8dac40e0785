/*
 * Whenever the scroll state becomes anything other than idle, asks the fragment to hide the
 * keyboard. Scroll position updates are ignored.
 */
package com.facebook.composer.lifeevent.type;

import android.widget.AbsListView;

/** Hides the keyboard when the user starts scrolling the list. */
class ListScrollListener implements AbsListView.OnScrollListener {
  final ComposerLifeEventTypeFragment fragment;

  ListScrollListener(ComposerLifeEventTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Fires on each state change, so a drag that turns into a fling hides the keyboard twice.
    if (scrollState != SCROLL_STATE_IDLE) {
      fragment.hideKeyboard();
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  }
}
