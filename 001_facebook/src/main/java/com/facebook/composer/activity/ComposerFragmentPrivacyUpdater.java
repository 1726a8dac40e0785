/*
 * Applies a selection from the audience typeahead. It builds new privacy data from the model's
 * current data with only the selectable privacy replaced.
 */
package com.facebook.composer.activity;

import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.privacy.model.SelectablePrivacyData;
import com.facebook.privacy.selector.AudienceTypeaheadFragment;

class ComposerFragmentPrivacyUpdater implements AudienceTypeaheadFragment.AudienceTypeaheadPrivacyUpdater {
  final ComposerFragment fragment;

  ComposerFragmentPrivacyUpdater(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  public final void updatePrivacy(SelectablePrivacyData selectablePrivacyData) {
    ComposerPrivacyData privacyData = new ComposerPrivacyData.Builder(this.fragment.composerModel.privacyData).setSelectablePrivacyData(selectablePrivacyData).build();
    // The new data goes to the privacy change handler rather than being written into the model
    // here.
    this.fragment.privacyChangeHandler.setPrivacyData(privacyData);
  }
}
