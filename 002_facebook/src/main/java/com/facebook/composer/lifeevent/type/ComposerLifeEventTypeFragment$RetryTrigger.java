/*
 * The loading indicator calls this listener on retry, and it calls the fragment's fetchSuggestions
 * again to repeat the fetch.
 */
package com.facebook.composer.lifeevent.type;

import com.facebook.widget.loadingindicator.LoadingIndicatorView;

/** The loading indicator's retry: fetches the suggestions again. */
class ComposerLifeEventTypeFragment$RetryTrigger implements LoadingIndicatorView.RetryClickedListener {
  final ComposerLifeEventTypeFragment fragment;

  ComposerLifeEventTypeFragment$RetryTrigger(ComposerLifeEventTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRetryClicked() {
    fragment.fetchSuggestions();
  }
}
