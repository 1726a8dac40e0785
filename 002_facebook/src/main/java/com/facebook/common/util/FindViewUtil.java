package com.facebook.common.util;

import android.view.View;

/** Finds a view below a root, failing loudly when it is missing. */
public final class FindViewUtil {
  private FindViewUtil() {
  }

  public static View findViewById(View root, int id) {
    View view = root.findViewById(id);
    if (view == null) {
      throw new IllegalStateException("No view with id " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
