package com.facebook.composer.controller;

import java.util.ArrayList;
import java.util.List;

/** Tells the composer's controllers when the composer is paused. */
public class ComposerLifecycleNotifier {
  /** Hears the composer's lifecycle. */
  public interface Listener {
    void onPause();
  }

  private final List<Listener> listeners = new ArrayList<>();

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void notifyPause() {
    for (Listener listener : listeners) {
      listener.onPause();
    }
  }
}
