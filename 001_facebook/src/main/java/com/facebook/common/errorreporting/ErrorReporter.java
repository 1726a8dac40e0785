package com.facebook.common.errorreporting;

import android.util.Log;

/** Reports errors that the app goes on from, to the Android log. */
public class ErrorReporter {
  public void reportSoftError(String category, String message, Throwable error) {
    Log.w(category, message, error);
  }
}
