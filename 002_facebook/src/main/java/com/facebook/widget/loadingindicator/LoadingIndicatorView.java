package com.facebook.widget.loadingindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;

/** Covers content while it loads: a spinner, then nothing, or an error message with a retry button. */
public class LoadingIndicatorView extends FrameLayout {
  /** Told when the user asks to load again. */
  public interface RetryClickedListener {
    void onRetryClicked();
  }

  private final ProgressBar progressBar;
  private final TextView errorText;
  private final Button retryButton;
  private RetryClickedListener retryClickedListener;

  public LoadingIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LinearLayout box = new LinearLayout(context);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER);
    progressBar = new ProgressBar(context);
    progressBar.setContentDescription(context.getString(R.string.loading_indicator_loading));
    errorText = new TextView(context);
    retryButton = new Button(context);
    retryButton.setText(R.string.loading_indicator_retry);
    retryButton.setOnClickListener(view -> retryClickedListener.onRetryClicked());
    box.addView(progressBar);
    box.addView(errorText);
    box.addView(retryButton);
    addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public void notifyLoadingStarted() {
    show(true, null, null);
  }

  public void notifyLoadingFinished() {
    setVisibility(GONE);
  }

  public void notifyLoadingFailed(String errorMessage, RetryClickedListener listener) {
    show(false, errorMessage, listener);
  }

  private void show(boolean loading, String errorMessage, RetryClickedListener listener) {
    setVisibility(VISIBLE);
    progressBar.setVisibility(loading ? VISIBLE : GONE);
    errorText.setVisibility(loading ? GONE : VISIBLE);
    errorText.setText(errorMessage);
    retryButton.setVisibility(loading || listener == null ? GONE : VISIBLE);
    retryClickedListener = listener;
  }
}
