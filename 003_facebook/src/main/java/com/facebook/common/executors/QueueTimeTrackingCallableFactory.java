/*
 * getInstance fetches the injector's singleton of this factory. create wraps a callable so that,
 * when it runs, it first logs how long ago it was wrapped and then calls through.
 */
package com.facebook.common.executors;

import android.os.SystemClock;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.Callable;

/** Wraps callables so that the time each waited in its executor's queue is logged. */
public class QueueTimeTrackingCallableFactory {
  public static QueueTimeTrackingCallableFactory getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(QueueTimeTrackingCallableFactory.class, QueueTimeTrackingCallableFactory::new);
  }

  public <T> Callable<T> create(Callable<T> callable) {
    // Stamped at wrap time, so the figure includes any delay before submission; for example,
    // wrapped at 1000 ms and started at 1040 ms logs "Queued for 40 ms".
    long queued = SystemClock.uptimeMillis();
    return () -> {
      BLog.debug(QueueTimeTrackingCallableFactory.class, "Queued for " + (SystemClock.uptimeMillis() - queued) + " ms");
      return callable.call();
    };
  }
}
