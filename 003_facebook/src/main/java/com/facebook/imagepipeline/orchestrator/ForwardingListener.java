package com.facebook.imagepipeline.orchestrator;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** One listener standing for a list of them. */
public class ForwardingListener implements Listener {
  private final ImmutableList<Listener> listeners;

  public ForwardingListener(List<Listener> listeners) {
    this.listeners = ImmutableList.copyOf(listeners);
  }
}
