/*
 * A horizontal bar with a title that takes the spare width, an optional back button before the
 * title, and buttons built from specs after it. Child order stays back button, title, buttons, so
 * every child after the title is taken to be a spec button. A tap on any spec button goes to
 * whichever toolbar listener is set at the moment of the tap.
 */
package com.facebook.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

import java.util.List;

/** A screen's title bar: its title, then a row of buttons whose taps go to one listener. */
public class FbTitleBar extends LinearLayout {
  private final TextView title;
  private OnToolbarButtonListener toolbarButtonListener;
  private Button backButton;

  /** Told which title bar button was tapped. */
  public abstract static class OnToolbarButtonListener {
    public abstract void onButtonClicked(View view, TitleBarButtonSpec spec);
  }

  public FbTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER_VERTICAL);
    title = new TextView(context);
    title.setTextSize(20);
    // Width 0 with weight 1 lets the title fill whatever width the buttons leave.
    addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
  }

  /** Told when the title bar's back button is tapped. */
  public interface OnBackPressedListener {
    void onBackPressed();
  }

  /** A listener shows a back button before the title; null hides it. */
  public void setOnBackPressedListener(OnBackPressedListener listener) {
    // The back button is made on the first call only and inserted at index 0, which keeps it ahead
    // of the title.
    if (backButton == null) {
      backButton = new Button(getContext());
      backButton.setText(R.string.title_bar_back);
      addView(backButton, 0);
    }
    backButton.setVisibility(listener == null ? GONE : VISIBLE);
    backButton.setOnClickListener(listener == null ? null : view -> listener.onBackPressed());
  }

  public void setTitle(CharSequence text) {
    title.setText(text);
  }

  public void setButtonsEnabled(boolean enabled) {
    // Starts after the title, so the back button keeps its state.
    for (int i = indexOfChild(title) + 1; i < getChildCount(); i++) {
      getChildAt(i).setEnabled(enabled);
    }
  }

  public void setTitle(int titleId) {
    title.setText(titleId);
  }

  public void setButtonSpecs(List<TitleBarButtonSpec> specs) {
    // Removes every old button after the title. For example, with a back button, the title at
    // index 1 and 5 children, it removes 3 views starting at index 2.
    removeViews(indexOfChild(title) + 1, getChildCount() - indexOfChild(title) - 1);
    for (TitleBarButtonSpec spec : specs) {
      Button button = new Button(getContext());
      button.setText(spec.text);
      button.setOnClickListener(view -> {
        // The listener is read at tap time, so one set after the buttons were built still receives
        // their taps.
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
