/*
 * Forwards a dialog button click to the fragment's secondary action handler; the dialog and the
 * button index are not consulted.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragmentSecondaryClickListener implements DialogInterface.OnClickListener {
  final ComposerFragment fragment;

  ComposerFragmentSecondaryClickListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    this.fragment.handleSecondaryAction();
  }
}
