package com.facebook.imagepipeline.request;

/** Hears of streamed requests; the pipeline reports no events to it yet. */
public interface StreamedRequestListener {
}
