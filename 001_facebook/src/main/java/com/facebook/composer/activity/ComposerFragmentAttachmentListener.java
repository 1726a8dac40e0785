package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.ComposerFeedAttachmentFragment.ComposerFeedAttachmentListener;

class ComposerFragmentAttachmentListener implements ComposerFeedAttachmentListener {
  final ComposerFragment fragment;

  ComposerFragmentAttachmentListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  /**
   * Only the post button is refreshed; no dataset event is dispatched.
   */
  @Override
  public final void onAttachmentChanged() {
    this.fragment.refreshPostButton();
  }
}
