package com.facebook.feedback.ui;

import com.facebook.widget.loadingindicator.LoadingIndicatorView;

/**
 * Reloads the feedback of the fragment when retry is clicked.
 */
class RetryTrigger implements LoadingIndicatorView.RetryClickedListener {
  final FeedbackFragment fragment;
  
  RetryTrigger(FeedbackFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onRetryClicked() {
    // Reloads the same feedback id the fragment already holds.
    fragment.refreshFeedback();
  }
}
