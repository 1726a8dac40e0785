package com.facebook.content;

import android.app.Fragment;
import android.content.Intent;

/** Starts the app's own activities. */
public interface SecureContextHelper {
  /** Starts the activity for the fragment, whose onActivityResult gets the result under the request code. */
  void startActivityForResult(Intent intent, int requestCode, Fragment fragment);
}
