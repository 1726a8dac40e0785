package com.facebook.photos.creativeediting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that turns its content a quarter turn clockwise on each rotate(), scaled to fit. */
public class RotatingFrameLayout extends FrameLayout {
  public RotatingFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void rotate() {
    setRotation((getRotation() + 90) % 360);
    float scale = getRotation() % 180 == 0 || getWidth() == 0 || getHeight() == 0 ? 1
        : Math.min((float) getWidth() / getHeight(), (float) getHeight() / getWidth());
    setScaleX(scale);
    setScaleY(scale);
  }
}
