package com.facebook.composer.controller;

import java.util.ArrayList;
import java.util.List;

/** Tells the composer's controllers when the composer is resumed and paused. */
public class ComposerLifecycleNotifier {
  /** Hears the composer's lifecycle. */
  public interface Listener {
    default void onResume() {
    }

    default void onPause() {
    }
  }

  private final List<Listener> listeners = new ArrayList<>();

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void notifyResume() {
    for (Listener listener : listeners) {
      listener.onResume();
    }
  }

  public void notifyPause() {
    for (Listener listener : listeners) {
      listener.onPause();
    }
  }
}
