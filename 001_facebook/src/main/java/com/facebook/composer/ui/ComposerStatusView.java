package com.facebook.composer.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.R;

/** The post's status text field: tells of its first draw and its text, and brings up the keyboard. */
public class ComposerStatusView extends LinearLayout {
  /** Told once, when the view is first drawn. */
  public interface OnFirstDrawListener {
    void onFirstDraw();
  }

  /** Told the plain text after each edit. */
  public interface TextChangeListener {
    void onTextChanged(String text);
  }

  private final EditText statusText;

  public ComposerStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    statusText = new EditText(context);
    statusText.setHint(R.string.composer_status_hint);
    statusText.setGravity(Gravity.TOP);
    addView(statusText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  /** The listener hears of the first frame that draws this view, as it is about to be drawn. */
  public void setOnFirstDrawListener(OnFirstDrawListener listener) {
    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        listener.onFirstDraw();
        return true;
      }
    });
  }

  public void addTextChangedListener(TextWatcher watcher) {
    statusText.addTextChangedListener(watcher);
  }

  public void setStatusText(CharSequence text) {
    statusText.setText(text);
    statusText.setSelection(text.length());
  }

  public CharSequence getStatusTextWithEntities() {
    return new SpannableStringBuilder(statusText.getText());
  }

  public void showKeyboard() {
    statusText.requestFocus();
    inputMethodManager().showSoftInput(statusText, 0);
  }

  /** The post is thrown away: the keyboard goes down. */
  public void onDiscard() {
    inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
  }

  private InputMethodManager inputMethodManager() {
    return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
