package com.facebook.composer.analytics;

import android.os.SystemClock;

import com.facebook.debug.log.BLog;

/** The composer's start-up markers, each with the time since the composer opened, in the Android log. */
public class ComposerPerfLogger {
  private final long startTime = SystemClock.uptimeMillis();

  public void markFirstDraw() {
    mark("first_draw");
  }

  public void markSetupStart() {
    mark("setup_start");
  }

  public void markSetupEnd() {
    mark("setup_end");
  }

  public void markTextReady() {
    mark("text_ready");
  }

  private void mark(String marker) {
    BLog.debug("ComposerPerf", marker + " +" + (SystemClock.uptimeMillis() - startTime) + "ms");
  }
}
