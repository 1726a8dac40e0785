package com.facebook.composer.ui.titlebar;

/** The style of a composer title bar's icon. */
public enum HarrisonPlusIconType {
  DEFAULT;

  public static HarrisonPlusIconType defaultIcon() {
    return DEFAULT;
  }
}
