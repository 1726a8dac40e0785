package com.facebook.composer;

import com.google.common.collect.ImmutableList;

/**
 * Ridge: what the viewer is listening to, recognised from the sound around, offered to the composer.
 * The recogniser hands in each new set of matches (this app has none yet); the composer is told the set changed.
 */
public class RidgeComposerController {
  /** Told when the set of matches changes. */
  public interface Listener {
    void onDatasetChanged();
  }

  private final Listener listener;
  private ImmutableList<String> matches = ImmutableList.of();

  public RidgeComposerController(Listener listener) {
    this.listener = listener;
  }

  public void onMatchesFound(ImmutableList<String> matches) {
    this.matches = matches;
    listener.onDatasetChanged();
  }

  public ImmutableList<String> getMatches() {
    return matches;
  }
}
