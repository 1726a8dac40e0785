package com.facebook.widget;

import java.util.ArrayList;
import java.util.List;

/** Listeners told of each draw pass until they say they are done. */
public class OnDrawListenerSet {
  /** Told of a draw pass; returns true once it needs no more. */
  public interface OnDrawListener {
    boolean onDraw();
  }

  private final List<OnDrawListener> listeners = new ArrayList<>();

  public void add(OnDrawListener listener) {
    listeners.add(listener);
  }

  public void clear() {
    listeners.clear();
  }

  public void onDraw() {
    for (OnDrawListener listener : new ArrayList<>(listeners)) {
      if (listener.onDraw()) {
        listeners.remove(listener);
      }
    }
  }
}
