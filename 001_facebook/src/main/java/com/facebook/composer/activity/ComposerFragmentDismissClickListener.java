/*
 * Closes the dialog it is attached to, whichever button index is passed, and leaves the composer's
 * state untouched.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragmentDismissClickListener implements DialogInterface.OnClickListener {
  final ComposerFragment fragment;

  ComposerFragmentDismissClickListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
