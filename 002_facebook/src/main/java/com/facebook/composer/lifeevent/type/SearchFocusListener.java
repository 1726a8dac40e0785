package com.facebook.composer.lifeevent.type;

import android.view.View;

/** Hides the keyboard when the search box loses focus. */
class SearchFocusListener implements View.OnFocusChangeListener {
  final ComposerLifeEventTypeFragment fragment;

  SearchFocusListener(ComposerLifeEventTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      fragment.hideKeyboard();
    }
  }
}
