/*
 * Writes video display and play events as debug lines through BLog. Each line is built from the
 * event's arguments followed by the story info's toString text.
 */
package com.facebook.video.engine;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoFeedStoryInfo;

/** Logs video events to the app's log. */
public class VideoLoggingUtils {
  /**
   * The injector is not read, and each call returns a new instance.
   */
  public static VideoLoggingUtils getInstance(InjectorLike injector) {
    return new VideoLoggingUtils();
  }

  public void logVideoDisplayed(String videoId, boolean isPlayable, boolean autoPlay, VideoFeedStoryInfo info) {
    BLog.debug(VideoLoggingUtils.class, "video_displayed id=" + videoId + " playable=" + isPlayable + " autoplay=" + autoPlay + " " + info);
  }

  /**
   * InlineVideoPlayer passes the position in milliseconds that playback begins from.
   */
  public void logVideoPlayed(VideoPlayerParams params, VideoAnalytics.PlayerOrigin origin, VideoFeedStoryInfo info, int fromMs) {
    BLog.debug(VideoLoggingUtils.class, "video_play id=" + params.videoId + " origin=" + origin + " from="
        + fromMs + " " + info);
  }
}
