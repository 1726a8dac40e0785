/*
 * Tracks a list's scroll state in one shared future: the first non-idle state creates it, and the
 * idle state completes and clears it. waitIfScrolling hands out a view of that future, or an
 * already-done one when no scroll is under way.
 */
package com.facebook.imagepipeline.concurrent;

import android.widget.AbsListView;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import javax.annotation.concurrent.GuardedBy;

/**
 * Knows whether a list is scrolling (set it as the list's scroll listener) and hands out futures
 * that complete once it no longer is.
 */
public class WaitIfScrollingManager implements AbsListView.OnScrollListener {
  private static final ResultWithExtra<Void> DONE = ResultWithExtra.of(null);
  @GuardedBy("this")
  private SettableFuture<ResultWithExtra<Void>> scrollEnd;

  public static WaitIfScrollingManager getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(WaitIfScrollingManager.class, WaitIfScrollingManager::new);
  }

  public synchronized ListenableFuture<ResultWithExtra<Void>> waitIfScrolling() {
    // nonCancellationPropagating keeps one waiter's cancel from cancelling the shared future that
    // other waiters depend on.
    return scrollEnd != null ? Futures.nonCancellationPropagating(scrollEnd) : Futures.immediateFuture(DONE);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    SettableFuture<ResultWithExtra<Void>> ended = null;
    synchronized (this) {
      // A further non-idle state, such as touch then fling, keeps the existing future, so earlier
      // waiters are released only at the next idle.
      if (scrollState != SCROLL_STATE_IDLE && scrollEnd == null) {
        scrollEnd = SettableFuture.create();
      } else if (scrollState == SCROLL_STATE_IDLE) {
        ended = scrollEnd;
        scrollEnd = null;
      }
    }
    // Completed outside the lock, so listeners that run on set() never run while this monitor is
    // held.
    if (ended != null) {
      ended.set(DONE);
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  }
}
