/*
 * Gives out one shared executor whose execute posts each task to the main looper's queue, so tasks
 * run on the main thread in the order they were posted. getInstance asks the injector's singleton
 * store for that executor, which builds it on first use. Any scheduling with a delay or rate
 * throws. Shutdown does nothing, and the executor never reports itself as shut down or terminated.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.AbstractListeningExecutorService;
import com.google.common.util.concurrent.ListenableScheduledFuture;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Supplies the main-thread executor: its tasks are posted to the main looper. */
public class FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider {
  public static FbListeningScheduledExecutorService getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(UiThreadExecutor.class, UiThreadExecutor::new);
  }

  static class UiThreadExecutor extends AbstractListeningExecutorService implements FbListeningScheduledExecutorService {
    /**
     * Bound to the main looper at construction, whichever thread builds the executor.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
      handler.post(command);
    }

    @Override
    public ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
      // All four scheduling methods throw UnsupportedOperationException, so callers that need a
      // delay must use another executor.
      throw new UnsupportedOperationException();
    }

    @Override
    public <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
      throw new UnsupportedOperationException();
    }

    @Override
    public ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
      throw new UnsupportedOperationException();
    }

    @Override
    public ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
      throw new UnsupportedOperationException();
    }

    /**
     * A no-op: the main looper keeps running, so isShutdown and isTerminated stay false and
     * awaitTermination returns false at once.
     */
    @Override
    public void shutdown() {
    }

    @Override
    public List<Runnable> shutdownNow() {
      // No tasks are taken back; anything already posted still runs.
      return Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
      return false;
    }

    @Override
    public boolean isTerminated() {
      return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
      return false;
    }
  }
}
