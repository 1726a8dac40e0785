package com.facebook.imagepipeline.orchestrator;

/** How far a request may go for its image, and whether it is a prefetch. */
public class RequestContext {
  /** FULL_FETCH goes to the URI if need be; BITMAP_MEMORY_CACHE looks in the decoded-image cache only. */
  public enum RequestLevel {
    FULL_FETCH,
    BITMAP_MEMORY_CACHE
  }

  private final RequestLevel requestLevel;
  private final boolean prefetch;

  public RequestContext(RequestLevel requestLevel, boolean prefetch) {
    this.requestLevel = requestLevel;
    this.prefetch = prefetch;
  }

  public RequestLevel getRequestLevel() {
    return requestLevel;
  }

  public boolean isPrefetch() {
    return prefetch;
  }
}
