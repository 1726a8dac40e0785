/*
 * Runs one unstreamed request as a future. start() submits a blocking read of the URI's bytes to
 * the executor and wraps them in a buffer reference. It then chains the request's operations after
 * that read and makes this future follow the chain's outcome. Debug log lines mark the start of
 * the request and, from a listener, its elapsed time. Nothing sets this future's result until
 * start() runs.
 */
package com.facebook.imagepipeline.orchestrator;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.MonotonicClock;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.concurrent.FutureLockManager;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.imagepipeline.request.UnstreamedRequest;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;

/**
 * The work of one unstreamed request: reads the URI's bytes whole on the executor, then runs the
 * request's operations (which use executors of their own) on them.
 */
public class UnstreamedRequestFuture extends AbstractFuture<Object> {
  private final String id;
  private final UnstreamedRequest request;
  private final Priority priority;
  private final CallerContext callerContext;
  private final ExecutorService executor;
  private final MonotonicClock clock;
  /**
   * Null until setListener is called.
   */
  @Nullable
  private Listener listener;

  public UnstreamedRequestFuture(String id, UnstreamedRequest request, RequestContext context, Priority priority,
      CallerContext callerContext, ExecutorService executor, MonotonicClock clock, FutureLockManager futureLockManager) {
    this.id = id;
    this.request = request;
    this.priority = priority;
    this.callerContext = callerContext;
    this.executor = executor;
    this.clock = clock;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void start() {
    // The time is taken before the read is submitted, so the logged duration includes waiting for
    // an executor thread.
    long started = clock.now();
    BLog.debug(UnstreamedRequestFuture.class, "Request " + id + " for " + request.getUri() + " from " + callerContext);
    // setFuture ties this future to the chain, so a read or operation that throws fails this
    // future with the same exception, and cancelling this future cancels the chain.
    setFuture(ProducerSequenceBuilder.runOperations(
        Futures.submit(() -> ProducerSequenceBuilder.toBuffer(ProducerSequenceBuilder.read(request)), executor),
        request.getOperations(), request.getExtra(), priority));
    // The elapsed time is the difference of two now() readings, and the direct executor runs this
    // log on whichever thread completes the future.
    addListener(() -> BLog.debug(UnstreamedRequestFuture.class, "Request " + id + " done in " + (clock.now() - started) + " ms"),
        MoreExecutors.directExecutor());
  }
}
