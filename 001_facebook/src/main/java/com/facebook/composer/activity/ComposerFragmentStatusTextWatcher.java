/*
 * Forwards every finished edit of the status text, as a plain string, to the fragment's text
 * change listener.
 */
package com.facebook.composer.activity;

import android.text.Editable;

import com.facebook.widget.text.watcher.BaseTextWatcher;

class ComposerFragmentStatusTextWatcher extends BaseTextWatcher {
  final ComposerFragment fragment;

  ComposerFragmentStatusTextWatcher(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    this.fragment.textChangeListener.onTextChanged(editable.toString());
  }
}
