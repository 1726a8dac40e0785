package com.facebook.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A screen's title bar: its title, then a row of buttons whose taps go to one listener. */
public class FbTitleBar extends LinearLayout {
  private final TextView title;
  private OnToolbarButtonListener toolbarButtonListener;

  /** Told which title bar button was tapped. */
  public abstract static class OnToolbarButtonListener {
    public abstract void onButtonClicked(View view, TitleBarButtonSpec spec);
  }

  public FbTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER_VERTICAL);
    title = new TextView(context);
    title.setTextSize(20);
    addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
  }

  public void setTitle(int titleId) {
    title.setText(titleId);
  }

  public void setButtonSpecs(List<TitleBarButtonSpec> specs) {
    removeViews(1, getChildCount() - 1);
    for (TitleBarButtonSpec spec : specs) {
      Button button = new Button(getContext());
      button.setText(spec.text);
      button.setOnClickListener(view -> {
        if (toolbarButtonListener != null) {
          toolbarButtonListener.onButtonClicked(view, spec);
        }
      });
      addView(button);
    }
  }

  public void setOnToolbarButtonListener(OnToolbarButtonListener listener) {
    this.toolbarButtonListener = listener;
  }
}
