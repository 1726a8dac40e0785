package com.facebook.composer.tip;

/** The composer's tips. */
public enum Tip {
  INTERSTITIAL_NUX
}
