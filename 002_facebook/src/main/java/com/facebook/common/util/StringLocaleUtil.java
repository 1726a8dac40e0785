package com.facebook.common.util;

import java.util.Locale;

/** Text operations that do not depend on the device's locale. */
public final class StringLocaleUtil {
  private StringLocaleUtil() {
  }

  public static String toLowerCase(String text) {
    return text.toLowerCase(Locale.US);
  }

  public static String format(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }
}
