/*
 * Routes clicks on the lazily inflated view to the fragment through the inflate runner that
 * created this listener and holds the fragment.
 */
package com.facebook.composer.activity;

import android.view.View;

class ComposerFragmentInflateClickListener implements View.OnClickListener {
  final ComposerFragmentInflateRunner inflateRunner;

  ComposerFragmentInflateClickListener(ComposerFragmentInflateRunner composerFragmentInflateRunner) {
    this.inflateRunner = composerFragmentInflateRunner;
  }

  @Override
  public void onClick(View view) {
    this.inflateRunner.fragment.onInflatedViewClicked();
  }
}
