package com.facebook.video.engine;

import com.facebook.video.analytics.VideoAnalytics;

/** A video player's callbacks. */
public interface VideoPlayerListener {
  /** Playing was asked for; buffering tells whether it waits for the media to load. */
  void onPlayStartedWithFlag(VideoAnalytics.EventTriggerType eventTriggerType, boolean buffering);

  /** The video is playing. */
  void onPlayStarted(VideoAnalytics.EventTriggerType eventTriggerType);

  /** The video stopped and can play again; completed tells whether it played to its end. */
  void onPlayReadyWithFlag(VideoAnalytics.EventTriggerType eventTriggerType, boolean completed);

  /** The media has loaded and can play. */
  void onPlayReady(VideoAnalytics.EventTriggerType eventTriggerType);

  void onVideoComplete(int durationMs);

  void onVideoError(String message, Constants.VideoError videoError);
}
