package com.facebook.content;

import android.app.Fragment;
import android.content.Intent;

/** Starts the app's own activities. */
public interface SecureContextHelper {
  /** Starts the activity; the fragment's onActivityResult gets its result. */
  void startActivityForResult(Intent intent, int requestCode, Fragment fragment);
}
