package com.facebook.imagepipeline.producers;

import com.google.common.util.concurrent.ListenableFuture;

/** Makes the result of a streamed request. */
public interface Producer<T> {
  /** Starts the work for the context's request; the future completes when it is done. */
  ListenableFuture<T> produceResults(SettableProducerContext context);
}
