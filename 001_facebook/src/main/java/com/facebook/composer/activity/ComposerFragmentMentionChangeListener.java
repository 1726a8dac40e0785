/*
 * Syncs the model when mentions in the status text change and then refreshes the UI that depends
 * on that text.
 */
package com.facebook.composer.activity;

import com.facebook.tagging.graphql.utils.MentionsUtils;

class ComposerFragmentMentionChangeListener implements MentionsUtils.MentionChangeListener {
  final ComposerFragment fragment;

  ComposerFragmentMentionChangeListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public final void onMentionChanged() {
    // Text with entities is copied into the composition first, so the text listener and the post
    // button see the updated mentions.
    this.fragment.composerModel.composition.setStatusText(this.fragment.statusView.getStatusTextWithEntities());
    this.fragment.textChangeListener.onTextChanged(this.fragment.composerModel.composition.getText());
    this.fragment.refreshPostButton();
    // The privacy view is rebound only when its stub is inflated and a selected privacy exists. A
    // null at any link in that chain skips the rebind.
    if (this.fragment.privacyViewStub != null && this.fragment.privacyViewStub.isInflated() && this.fragment.composerModel.privacyData != null && this.fragment.composerModel.privacyData.selectablePrivacyData != null && this.fragment.composerModel.privacyData.selectablePrivacyData.selectedPrivacy != null) {
      this.fragment.privacyViewStub.get().bind(this.fragment.getPrivacyDisplayMode(), this.fragment.composerModel.privacyData);
    }
  }
}
