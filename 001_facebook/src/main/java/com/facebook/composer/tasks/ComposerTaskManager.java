/*
 * Keeps one future callback per task id, and delivers results through the given UI executor.
 * Starting a task under an id disposes the callback registered earlier under that id. disposeAll
 * disposes every callback still in the map.
 */
package com.facebook.composer.tasks;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs the composer's tasks; callbacks run on the main thread. */
public class ComposerTaskManager {
  private final Executor uiExecutor;
  private final Map<ComposerTaskId, AbstractDisposableFutureCallback<?>> callbacks = new EnumMap<>(ComposerTaskId.class);

  public ComposerTaskManager(Executor uiExecutor) {
    this.uiExecutor = uiExecutor;
  }

  public <T> void runTask(ComposerTaskId id, ListenableFuture<T> future, AbstractDisposableFutureCallback<T> callback) {
    // put returns the callback previously stored for this id, or null the first time the id is
    // used.
    AbstractDisposableFutureCallback<?> replaced = callbacks.put(id, callback);
    if (replaced != null) {
      replaced.dispose();
    }
    Futures.addCallback(future, callback, uiExecutor);
  }

  /**
   * An exception thrown while creating the future becomes a failed future, so it reaches the
   * callback's failure path like a failed task.
   */
  public <T> void runTask(ComposerTaskId id, Callable<ListenableFuture<T>> task, AbstractDisposableFutureCallback<T> callback) {
    ListenableFuture<T> future;
    try {
      future = task.call();
    } catch (Exception e) {
      future = Futures.immediateFailedFuture(e);
    }
    runTask(id, future, callback);
  }

  public void disposeAll() {
    for (AbstractDisposableFutureCallback<?> callback : callbacks.values()) {
      callback.dispose();
    }
  }
}
