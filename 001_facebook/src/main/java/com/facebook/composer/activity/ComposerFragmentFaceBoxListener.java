/*
 * Reacts to face-recognition results for one batch of media items. Each completed detection
 * dispatches an event and updates the status view's photo items. Once detection is done for the
 * whole batch, media preprocessing starts. When prioritized face boxes arrive and face tagging is
 * enabled, they are applied to the photos, and the media, tag and face-tag NUX views are
 * refreshed.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.debug.log.BLog;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.facerec.model.FaceRecImageData;
import com.google.common.collect.ImmutableList;

import java.util.List;

class ComposerFragmentFaceBoxListener implements FaceBoxPrioritizer.FaceBoxPrioritizerListener {
  final ComposerFragment fragment;
  /**
   * The batch this listener watches; it is checked for completion on every detection callback.
   */
  final List items;

  ComposerFragmentFaceBoxListener(ComposerFragment composerFragment, List list) {
    this.fragment = composerFragment;
    this.items = list;
  }

  public final void onFaceDetectionComplete(FaceRecImageData faceRecImageData) {
    this.fragment.dispatchEvent(ComposerEvent.ON_FACE_DETECTION_COMPLETE);
    this.fragment.statusView.updatePhotoItems(ImmutableList.copyOf(this.fragment.composerModel.composition.getPhotoItems()));
    // Preprocessing starts only when isFaceDetectionDone reports the batch finished. The target
    // context is passed only when the model has a target, and null otherwise.
    if (ComposerFragment.isFaceDetectionDone(this.items)) {
      BLog.debug(ComposerFragment.TAG, "Finish face detection, start preprocessing");
      this.fragment.mediaPreprocessor.startPreprocessing(this.fragment.composerModel.composition.getMediaItems(), this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.targetData.hasTarget() ? this.fragment.composerModel.targetContext : null);
    }
  }

  public final void onFaceBoxesPrioritized(FaceRecImageData faceRecImageData) {
    // An empty face box list, or face tagging turned off, leaves the photos and all views
    // unchanged.
    if (!faceRecImageData.getFaceBoxes().isEmpty() && this.fragment.faceTagApplier.isFaceTaggingEnabled()) {
      this.fragment.faceTagApplier.applyFaceBoxes(this.fragment.getContext().getApplicationContext(), faceRecImageData, this.fragment.composerModel.composition.getPhotoItems());
      this.fragment.refreshMediaItems(ImmutableList.copyOf(this.fragment.composerModel.composition.getMediaItems()));
      this.fragment.statusView.refreshPhotoTags(ImmutableList.copyOf(this.fragment.composerModel.composition.getPhotoItems()));
      this.fragment.updateTagsView();
      this.fragment.updateFaceTagNux();
    }
  }
}
