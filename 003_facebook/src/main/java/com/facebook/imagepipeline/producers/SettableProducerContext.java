package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.facebook.imagepipeline.request.StreamedRequestListener;

/** One run of a producer: the request, its id and priority, and whether its image is local. */
public class SettableProducerContext {
  private final StreamedRequest request;
  private final String id;
  private final boolean local;
  private final Priority priority;

  public SettableProducerContext(StreamedRequest request, String id, StreamedRequestListener listener,
      boolean prefetch, boolean local, Priority priority) {
    this.request = request;
    this.id = id;
    this.local = local;
    this.priority = priority;
  }

  public StreamedRequest getRequest() {
    return request;
  }

  public String getId() {
    return id;
  }

  /** True when the image needs no network, so its work need not wait for scrolling to stop. */
  public boolean isLocal() {
    return local;
  }

  public Priority getPriority() {
    return priority;
  }
}
