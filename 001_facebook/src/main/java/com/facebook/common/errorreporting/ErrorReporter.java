package com.facebook.common.errorreporting;

import android.util.Log;

/** Reports soft errors to the Android log. */
public class ErrorReporter {
  public void reportSoftError(String category, String message, Throwable error) {
    Log.w(category, message, error);
  }
}
