package com.facebook.imagepipeline.operations;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.ListenableFuture;

/** One step of the image pipeline, run on the result of the step before. */
public interface Operation {
  /** Works on the input, with the request's extra (such as a decode payload). */
  ListenableFuture<? extends ResultWithExtra<?>> process(Object input, Object extra, Priority priority);
}
