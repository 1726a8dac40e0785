package com.facebook.common.util;

/** A yes/no value that may not have been set. */
public enum TriState {
  YES,
  NO,
  UNSET;

  public static TriState valueOf(boolean value) {
    return value ? YES : NO;
  }

  public boolean isSet() {
    return this != UNSET;
  }
}
