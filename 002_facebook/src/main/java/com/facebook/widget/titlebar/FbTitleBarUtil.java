package com.facebook.widget.titlebar;

import android.app.Activity;
import android.view.View;

/** Sets a screen up for the title bar in its own layout. */
public final class FbTitleBarUtil {
  private FbTitleBarUtil() {
  }

  /** The layout's title bar stands in for the host activity's action bar, which is hidden. */
  public static void init(View root) {
    if (root.getContext() instanceof Activity && ((Activity) root.getContext()).getActionBar() != null) {
      ((Activity) root.getContext()).getActionBar().hide();
    }
  }
}
