/*
 * After each edit of the share text, copies the text with entities into the model and refreshes
 * the post button. It then tries to parse a share link.
 */
package com.facebook.composer.activity;

import android.text.Editable;

import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerEvent;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.widget.text.watcher.BaseTextWatcher;

class ComposerFragmentShareTextWatcher extends BaseTextWatcher {
  final ComposerFragment fragment;

  ComposerFragmentShareTextWatcher(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    this.fragment.composerModel.composition.setStatusText(this.fragment.statusView.getStatusTextWithEntities());
    this.fragment.refreshPostButton();
    if (this.fragment.shouldParseShareLinks()) {
      // The parser gets the current share link and the links dismissed earlier; a null result
      // leaves the model and the attachment unchanged.
      ComposerShareParams shareParams = this.fragment.getLinkParser().parse(editable.toString(), this.fragment.composerModel.shareParams.linkForShare, this.fragment.composerModel.composition.getDismissedLinks());
      if (shareParams != null) {
        // composerModel is replaced with a rebuilt copy, not modified in place.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setShareParams(shareParams).build();
        // Only TriState.YES on the link preview gatekeeper shows a preview. NO and UNSET both
        // update the share attachment directly.
        if (this.fragment.linkPreviewGatekeeper.get() != TriState.YES) {
          this.fragment.updateShareAttachment();
        } else {
          this.fragment.showShareAttachmentPreview();
        }
        this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
      }
    }
    // ON_STATUS_TEXT_CHANGED is dispatched on every edit, whether or not a link was found.
    this.fragment.dispatchEvent(ComposerEvent.ON_STATUS_TEXT_CHANGED);
  }
}
