package com.facebook.composer.privacy;

/** The post's audience; whether the viewer changed it in this composer. */
public class ComposerPrivacyData {
  public final boolean hasPrivacyChanged;

  public ComposerPrivacyData(boolean hasPrivacyChanged) {
    this.hasPrivacyChanged = hasPrivacyChanged;
  }
}
