/*
 * Attaches the click listener once the lazy view inflates, so its clicks reach the fragment only
 * after inflation.
 */
package com.facebook.composer.activity;

import android.view.View;

import com.facebook.widget.LazyView;

class ComposerFragmentInflateRunner implements LazyView.OnInflateRunner {
  final ComposerFragment fragment;

  ComposerFragmentInflateRunner(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  public final void onInflate(View view) {
    view.setOnClickListener(new ComposerFragmentInflateClickListener(this));
  }
}
