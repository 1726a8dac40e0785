package com.facebook.composer;

/** Ridge: what the viewer listens to, from the sound around; its recogniser (none here) reports new matches. */
public class RidgeComposerController {
  /** Told when the matches change. */
  public interface Listener {
    void onDatasetChanged();
  }

  private final Listener listener;

  public RidgeComposerController(Listener listener) {
    this.listener = listener;
  }

  public void onMatchesChanged() {
    listener.onDatasetChanged();
  }
}
