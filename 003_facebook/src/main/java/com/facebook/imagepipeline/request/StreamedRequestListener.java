package com.facebook.imagepipeline.request;

/** Hears of streamed requests; the pipeline reports no events to it. */
public interface StreamedRequestListener {
}
