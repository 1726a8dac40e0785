/*
 * Keeps a group of streamed request listeners as one immutable set.
 */
package com.facebook.imagepipeline.request;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/** One listener standing for a set of them. */
public class ForwardingStreamedRequestListener implements StreamedRequestListener {
  private final ImmutableSet<StreamedRequestListener> listeners;

  public ForwardingStreamedRequestListener(Set<StreamedRequestListener> listeners) {
    // The copy is taken now, so later changes to the given set don't reach it.
    this.listeners = ImmutableSet.copyOf(listeners);
  }
}
