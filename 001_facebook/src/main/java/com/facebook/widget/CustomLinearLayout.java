package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/** A LinearLayout that inflates its content from a layout into itself. */
public class CustomLinearLayout extends LinearLayout {
  public CustomLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setContentView(int layoutRes) {
    LayoutInflater.from(getContext()).inflate(layoutRes, this);
  }
}
