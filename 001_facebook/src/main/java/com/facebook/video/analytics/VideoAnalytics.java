package com.facebook.video.analytics;

/** Names that video logs use. */
public final class VideoAnalytics {
  private VideoAnalytics() {
  }

  /** What started or stopped a playback. */
  public enum EventTriggerType {
    BY_USER,
    BY_AUTOPLAY
  }

  /** Where a player is shown. */
  public enum PlayerOrigin {
    FEED
  }
}
