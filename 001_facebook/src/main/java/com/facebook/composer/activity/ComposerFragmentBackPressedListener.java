/*
 * Forwards a back press on the title bar to the hosting activity's onBackPressed, so both go
 * through the activity's own back handling.
 */
package com.facebook.composer.activity;

import com.facebook.widget.titlebar.FbTitleBar;

class ComposerFragmentBackPressedListener implements FbTitleBar.OnBackPressedListener {
  final ComposerFragment fragment;

  ComposerFragmentBackPressedListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  public final void onBackPressed() {
    this.fragment.getActivity().onBackPressed();
  }
}
