/*
 * Lets the publish mode selector read the publish mode straight from the current composition, so
 * each call returns the latest model value.
 */
package com.facebook.composer.activity;

import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.PublishModeSelector;

class ComposerFragmentPublishModeProvider implements PublishModeSelector.DataProvider {
  final ComposerFragment fragment;

  ComposerFragmentPublishModeProvider(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  public final PublishMode getPublishMode() {
    return this.fragment.composerModel.composition.getPublishMode();
  }
}
