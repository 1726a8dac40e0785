/*
 * Gives every VideoPlayerListener callback an empty body, so a subclass overrides only the events
 * it needs. An anonymous instance with no overrides acts as a listener that does nothing, which is
 * how InlineVideoPlayer uses it before a real one is set.
 */
package com.facebook.video.engine;

import com.facebook.video.analytics.VideoAnalytics;

/** A player listener that ignores every callback it does not override. */
public abstract class AbstractVideoPlayerListener implements VideoPlayerListener {
  @Override
  public void onPlayStartedWithFlag(VideoAnalytics.EventTriggerType eventTriggerType, boolean buffering) {
  }

  @Override
  public void onPlayStarted(VideoAnalytics.EventTriggerType eventTriggerType) {
  }

  @Override
  public void onPlayReadyWithFlag(VideoAnalytics.EventTriggerType eventTriggerType, boolean completed) {
  }

  @Override
  public void onPlayReady(VideoAnalytics.EventTriggerType eventTriggerType) {
  }

  @Override
  public void onVideoComplete(int durationMs) {
  }

  @Override
  public void onVideoError(String message, Constants.VideoError videoError) {
  }
}
