/*
 * Checks text for null or zero length; a single space counts as non-empty.
 */
package com.facebook.common.util;

/** String checks. */
public final class StringUtil {
  private StringUtil() {
  }

  public static boolean isNullOrEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }
}
