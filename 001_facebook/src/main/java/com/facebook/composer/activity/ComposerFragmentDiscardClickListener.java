/*
 * Handles confirmation of the discard dialog. It logs the cancellation, stops media preprocessing,
 * sets a cancelled result, clears the draft and finishes the activity.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.collect.Lists;

import java.util.ArrayList;

class ComposerFragmentDiscardClickListener implements DialogInterface.OnClickListener {
  final ComposerFragment fragment;

  ComposerFragmentDiscardClickListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // Only an edit that was not resumed from a draft logs the short edit-cancel event. Every other
    // case, including an edit resumed from a draft, logs the full cancel event with text length,
    // target, tag count, privacy change, rating, minutiae and entry point.
    if (this.fragment.composerModel.configuration.composerType == ComposerType.EDIT && !this.fragment.isResumedFromDraft()) {
      this.fragment.analyticsLogger.logEditCancel(this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.composition.getAttachments().size(), this.fragment.composerModel.composition.getPostType().toString(), this.fragment.composerModel.configuration.sourceType);
    } else {
      this.fragment.analyticsLogger.logCancel(this.fragment.composerModel.composition.getSessionId(), this.fragment.getStatusTextLength(), this.fragment.composerModel.targetData.targetId, this.fragment.composerOpenTime, this.fragment.tagStore.getTagCount(), this.fragment.composerModel.privacyData.hasPrivacyChanged, this.fragment.composerModel.configuration.composerType, this.fragment.composerModel.composition.getRating(), this.fragment.composerModel.composition.getMinutiaeObject(), this.fragment.hasUserInteracted(), this.fragment.minutiaeTracker.getSelectedCount(), this.fragment.minutiaeTracker.wasOpened(), this.fragment.getEntryPoint(), this.fragment.composerModel.composition.getAttachments().size(), this.fragment.composerModel.composition.getPostType().toString());
    }
    // The funnel discard event is logged on both paths, with the session id and attachment count.
    this.fragment.funnelLogger.logDiscard(this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.composition.getAttachments().size());
    this.fragment.statusView.onDiscard();
    this.fragment.mediaPreprocessor.cancelPreprocessing();
    // The cancelled result carries an empty media list under extra_media_items, so the extra is
    // present but holds no items.
    ArrayList list = Lists.newArrayList();
    this.fragment.getActivity().setResult(Activity.RESULT_CANCELED, new Intent().putParcelableArrayListExtra("extra_media_items", list));
    // The dialog is dismissed and the stored draft cleared before the activity finishes with the
    // result set above.
    dialogInterface.dismiss();
    this.fragment.clearDraft();
    this.fragment.getActivity().finish();
  }
}
