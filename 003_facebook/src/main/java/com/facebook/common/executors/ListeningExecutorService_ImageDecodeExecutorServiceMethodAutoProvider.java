/*
 * Creates one pool when the class loads, and getInstance ignores its injector and returns that
 * same executor on every call.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;

/** Supplies the @ImageDecodeExecutorService executor: 2 background thread(s), shared by the process. */
public class ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider {
  /**
   * Two daemon threads, named image-decode-0 and image-decode-1, which do not hold the JVM open;
   * any further tasks wait in the pool's unbounded queue.
   */
  private static final ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(
      2, new ThreadFactoryBuilder().setNameFormat("image-decode-%d").setDaemon(true).build()));

  public static ListeningExecutorService getInstance(InjectorLike injector) {
    return executor;
  }
}
