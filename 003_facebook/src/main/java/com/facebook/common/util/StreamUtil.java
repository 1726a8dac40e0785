package com.facebook.common.util;

import java.io.IOException;
import java.io.InputStream;

/** Stream helpers. */
public final class StreamUtil {
  private StreamUtil() {
  }

  /** Skips up to count bytes, fewer only where the stream ends; returns how many were skipped. */
  public static long skip(InputStream stream, long count) throws IOException {
    long left = count;
    while (left > 0) {
      long skipped = stream.skip(left);
      if (skipped > 0) {
        left -= skipped;
      } else if (stream.read() != -1) {
        left--;
      } else {
        break;
      }
    }
    return count - left;
  }
}
