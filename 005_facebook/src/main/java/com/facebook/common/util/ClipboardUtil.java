/*
 * Copies plain text to the system clipboard, replacing its primary clip.
 */
package com.facebook.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts text on the device's clipboard. */
public final class ClipboardUtil {
  private ClipboardUtil() {
  }

  /**
   * The text also serves as the clip's label.
   */
  public static void copyText(Context context, String text) {
    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(text, text));
  }
}
