package com.facebook.feed.video.util;

import com.facebook.feed.video.settings.VideoAutoPlaySettingsChecker;
import com.facebook.video.analytics.VideoDisplayedInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.engine.VideoLoggingUtils;

/** Logs a feed video's display once each time it comes on screen. */
public final class VideoUtils {
  private VideoUtils() {
  }

  public static void resetDisplayedInfo(VideoDisplayedInfo displayedInfo) {
    displayedInfo.setDisplayed(false);
  }

  /** Logs the display unless it is logged already; it may autoplay if it can and the settings allow. */
  public static void logVideoDisplayed(VideoDisplayedInfo displayedInfo, VideoAutoPlaySettingsChecker checker,
      boolean canAutoPlay, boolean isPlayable, VideoLoggingUtils videoLoggingUtils, String trackingCodes,
      String videoId, VideoFeedStoryInfo loggingInfo, boolean isSponsored) {
    if (displayedInfo.isDisplayed()) {
      return;
    }
    displayedInfo.setDisplayed(true);
    videoLoggingUtils.logVideoDisplayed(videoId, isPlayable, canAutoPlay && checker.isAutoPlayAllowed(), loggingInfo);
  }
}
