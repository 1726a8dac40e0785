package com.facebook.video.engine;

/** Where a playback starts, and where the one before it had started. */
public class PlayPosition {
  public final int seekPosition;
  public final int lastStartPosition;

  public PlayPosition(int seekPosition, int lastStartPosition) {
    this.seekPosition = seekPosition;
    this.lastStartPosition = lastStartPosition;
  }
}
