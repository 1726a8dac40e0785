package com.facebook.composer.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.titlebar.FbTitleBar;

/** The title bar of the composer's screens and dialogs, set up by a ComposerTitleBar. */
public class ComposerBaseTitleBar extends FbTitleBar {
  public ComposerBaseTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
