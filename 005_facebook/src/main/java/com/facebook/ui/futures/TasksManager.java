/*
 * Keeps each task's future in a concurrent map under its key while it runs. startTask refuses a
 * key that is already in the map and turns an exception thrown while starting the task into a
 * failed future. It removes the key on the main-thread executor once the future completes.
 */
package com.facebook.ui.futures;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Runs keyed tasks and hands their results to callbacks on the main thread; a task whose key is
 * already running is not started again.
 */
public class TasksManager {
  private final Executor uiExecutor;
  private final Map<String, ListenableFuture<?>> pending = new ConcurrentHashMap<>();

  TasksManager(Executor uiExecutor) {
    this.uiExecutor = uiExecutor;
  }

  public static TasksManager getInstance(InjectorLike injector) {
    return new TasksManager(FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  public <T> boolean startTask(String key, Callable<ListenableFuture<T>> task, FutureCallback<T> callback) {
    if (pending.containsKey(key)) {
      return false;
    }
    ListenableFuture<T> future;
    try {
      future = task.call();
    } catch (Exception e) {
      // The callback's onFailure then receives the exception, and the key is released like any
      // other task's.
      future = Futures.immediateFailedFuture(e);
    }
    // Stored before the listener is added, so even an already finished future removes the key only
    // after it was put.
    pending.put(key, future);
    future.addListener(() -> pending.remove(key), uiExecutor);
    Futures.addCallback(future, callback, uiExecutor);
    return true;
  }
}
