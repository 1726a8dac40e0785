/*
 * Passes confirmation of the zero dialog to the fragment and ignores the parcelable; cancelling
 * takes no action here.
 */
package com.facebook.composer.activity;

import android.os.Parcelable;

import com.facebook.zero.common.ui.ZeroDialogController;

class ComposerFragmentZeroDialogListener implements ZeroDialogController.Listener {
  final ComposerFragment fragment;

  ComposerFragmentZeroDialogListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  public final void onConfirm(Parcelable parcelable) {
    this.fragment.onZeroDialogConfirmed();
  }

  public final void onCancel() {
  }
}
