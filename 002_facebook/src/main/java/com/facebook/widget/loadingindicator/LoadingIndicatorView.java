package com.facebook.widget.loadingindicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;

/**
 * Covers content while it loads: a spinner, then nothing (or the content layout), or an error
 * message with a retry button (and an image, in an error state).
 */
public class LoadingIndicatorView extends FrameLayout {
  /** Told when the user asks to load again. */
  public interface RetryClickedListener {
    void onRetryClicked();
  }

  /** The image for errors that subclasses start with; none by default. */
  protected Drawable defaultImage;
  private final ProgressBar progressBar;
  private final ImageView errorImage;
  private View content;
  private Drawable image;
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
    errorImage = new ImageView(context);
    errorText = new TextView(context);
    retryButton = new Button(context);
    retryButton.setText(R.string.loading_indicator_retry);
    retryButton.setOnClickListener(view -> retryClickedListener.onRetryClicked());
    box.addView(progressBar);
    box.addView(errorImage);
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

  public void showLoading() {
    show(true, null, null);
  }

  /** Stops the spinner and shows the content layout. */
  public void hideLoading() {
    show(false, null, null);
    errorText.setVisibility(GONE);
    if (content != null) {
      content.setVisibility(VISIBLE);
    }
  }

  public void showErrorState(LoadingIndicatorErrorState errorState, RetryClickedListener listener) {
    show(false, errorState.errorMessage, listener);
    retryButton.setText(errorState.retryText != null ? errorState.retryText : getContext().getString(R.string.loading_indicator_retry));
    if (errorState.imageResource != 0) {
      errorImage.setImageResource(errorState.imageResource);
    } else {
      errorImage.setImageDrawable(image);
    }
    errorImage.setVisibility(errorImage.getDrawable() != null ? VISIBLE : GONE);
  }

  /** The layout shown once loading has finished, while nothing else covers the content. */
  public void setContentLayout(int layoutResource) {
    content = LayoutInflater.from(getContext()).inflate(layoutResource, this, false);
    content.setVisibility(GONE);
    addView(content);
  }

  /** Sizes the error image: the integer resource's value, in dp. */
  public void setImageSize(int sizeResource) {
    int size = (int) (getResources().getInteger(sizeResource) * getResources().getDisplayMetrics().density);
    errorImage.setLayoutParams(new LinearLayout.LayoutParams(size, size));
  }

  /** The image that error states show unless they name their own. */
  public void setImage(Drawable image) {
    this.image = image;
  }

  private void show(boolean loading, String errorMessage, RetryClickedListener listener) {
    setVisibility(VISIBLE);
    errorImage.setVisibility(GONE);
    if (content != null) {
      content.setVisibility(GONE);
    }
    progressBar.setVisibility(loading ? VISIBLE : GONE);
    errorText.setVisibility(loading ? GONE : VISIBLE);
    errorText.setText(errorMessage);
    retryButton.setVisibility(loading || listener == null ? GONE : VISIBLE);
    retryClickedListener = listener;
  }
}
