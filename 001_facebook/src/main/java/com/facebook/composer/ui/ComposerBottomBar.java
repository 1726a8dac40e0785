package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bar under the composer's content, shown once the composer is set up; the parts add their buttons. */
public class ComposerBottomBar extends LinearLayout {
  public ComposerBottomBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setUp() {
    setVisibility(VISIBLE);
  }
}
