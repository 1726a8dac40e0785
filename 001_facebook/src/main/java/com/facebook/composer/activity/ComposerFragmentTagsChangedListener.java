/*
 * When status tags change, refreshes the fragment's current media items and then dispatches
 * ON_DATASET_CHANGE, so the refresh runs before the event.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ui.ComposerStatusView;

class ComposerFragmentTagsChangedListener implements ComposerStatusView.TagsChangedListener {
  final ComposerFragment fragment;

  ComposerFragmentTagsChangedListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  public final void onTagsChanged() {
    this.fragment.refreshMediaItems(this.fragment.composerModel.composition.getMediaItems());
    this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
  }
}
