package com.facebook.debug.log;

import android.util.Log;

/** The app's log: writes to the Android log. */
public final class BLog {
  private BLog() {
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void debug(Class<?> tag, String message) {
    Log.d(tag.getSimpleName(), message);
  }
}
