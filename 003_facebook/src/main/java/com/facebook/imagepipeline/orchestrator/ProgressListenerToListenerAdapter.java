/*
 * Turns a set of progress listeners into an immutable list of request listeners through create,
 * with one adapter for each progress listener.
 */
package com.facebook.imagepipeline.orchestrator;

import com.google.common.collect.ImmutableList;

import java.util.Set;

/** A request listener that passes on to a progress listener. */
public class ProgressListenerToListenerAdapter implements Listener {
  private final ProgressListener progressListener;

  private ProgressListenerToListenerAdapter(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }

  public static ImmutableList<Listener> create(Set<ProgressListener> progressListeners) {
    // The list follows the set's iteration order, and an empty set gives an empty list.
    return progressListeners.stream().map(ProgressListenerToListenerAdapter::new).collect(ImmutableList.toImmutableList());
  }
}
