package com.facebook.feed.video.settings;

import com.facebook.inject.InjectorLike;

/** Whether feed videos may play by themselves. */
public class VideoAutoPlaySettingsChecker {
  public static VideoAutoPlaySettingsChecker getInstance(InjectorLike injector) {
    return new VideoAutoPlaySettingsChecker();
  }

  public boolean isAutoPlayAllowed() {
    return true;
  }
}
