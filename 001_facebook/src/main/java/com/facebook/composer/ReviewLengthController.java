/*
 * Keeps a text view showing the review text's length: the constructor makes it visible and fills
 * it at once, and each text change recounts from the data provider, ignoring the Editable it is
 * given.
 */
package com.facebook.composer;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.text.watcher.BaseTextWatcher;

/** Counts the review's characters. */
public class ReviewLengthController extends BaseTextWatcher {
  /** The review being written. */
  public interface DataProvider {
    String getReviewText();
  }

  private final TextView view;
  private final DataProvider dataProvider;

  public ReviewLengthController(TextView view, DataProvider dataProvider) {
    this.view = view;
    this.dataProvider = dataProvider;
    view.setVisibility(View.VISIBLE);
    // Passing null works because the argument is never read.
    afterTextChanged(null);
  }

  @Override
  public void afterTextChanged(Editable editable) {
    view.setText(view.getContext().getString(R.string.composer_review_length, dataProvider.getReviewText().length()));
  }
}
