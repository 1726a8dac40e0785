package com.facebook.common.util;

import android.content.Context;
import android.content.ContextWrapper;

import javax.annotation.Nullable;

/** Finds a context of a given type along a context's chain of wrapped base contexts. */
public class ContextUtils {
  @Nullable
  public static <T> T findContextOfType(Context context, Class<T> type) {
    for (Context at = context; at != null;
        at = at instanceof ContextWrapper ? ((ContextWrapper) at).getBaseContext() : null) {
      if (type.isInstance(at)) {
        return type.cast(at);
      }
    }
    return null;
  }
}
