package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/** The bar under the composer's content, shown once the composer is set up; the parts add their buttons. */
public class ComposerBottomBar extends LinearLayout {
  public ComposerBottomBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setUp() {
    setVisibility(VISIBLE);
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  /** A button with this text that does the action. */
  public void addButton(int textId, OnClickListener action) {
    Button button = new Button(getContext());
    button.setText(textId);
    button.setOnClickListener(action);
    addView(button);
  }
}
