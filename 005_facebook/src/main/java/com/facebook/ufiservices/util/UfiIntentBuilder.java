package com.facebook.ufiservices.util;

import android.content.Context;
import android.content.Intent;

/** Intents that the comments flyout starts. */
public final class UfiIntentBuilder {
  private UfiIntentBuilder() {
  }

  /** Picks a photo to attach to a comment. */
  public static Intent createMediaPickerIntent(Context context) {
    return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
  }
}
