package com.facebook.imagepipeline.orchestrator;

/** Hears of requests' progress; the pipeline reports no events to it. */
public interface ProgressListener {
}
