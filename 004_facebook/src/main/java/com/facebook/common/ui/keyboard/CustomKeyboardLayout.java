package com.facebook.common.ui.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical layout that reports the keyboard covering it: the window gives it less height, the
 * keyboard taking the rest.
 */
public class CustomKeyboardLayout extends LinearLayout {
  private CustomKeyboardLayout$OnCoverListener onCoverListener;

  public CustomKeyboardLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnCoverListener(CustomKeyboardLayout$OnCoverListener onCoverListener) {
    this.onCoverListener = onCoverListener;
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    if (height < oldHeight) {
      onCoverListener.onCover();
    }
  }
}
