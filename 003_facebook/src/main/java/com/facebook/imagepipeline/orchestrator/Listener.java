package com.facebook.imagepipeline.orchestrator;

/** Hears of unstreamed requests; the pipeline reports no events to it. */
public interface Listener {
}
