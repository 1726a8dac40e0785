package com.facebook.composer.lifeevent.type;

import android.view.View;

/** Empties the search box; the text watcher then hides this button and shows the defaults. */
class ClearClickListener implements View.OnClickListener {
  final ComposerLifeEventTypeFragment fragment;

  ClearClickListener(ComposerLifeEventTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.searchEditText.setText("");
  }
}
