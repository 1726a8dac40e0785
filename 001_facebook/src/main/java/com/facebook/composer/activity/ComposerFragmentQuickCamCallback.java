/*
 * Handles quick camera events. Captured media is appended as an attachment and the camera is
 * dismissed. Camera view readiness, expand requests and visibility changes drive the quick camera
 * transition.
 */
package com.facebook.composer.activity;

import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.attachments.ComposerAttachment;
import com.google.common.collect.ImmutableList;

class ComposerFragmentQuickCamCallback implements ComposerQuickCamFragment.QuickCamCallBack {
  final ComposerFragment fragment;

  ComposerFragmentQuickCamCallback(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public final void onMediaCaptured(Uri uri) {
    ComposerAttachment attachment = ComposerAttachment.Builder.fromUri(uri, this.fragment.mediaItemFactory).build();
    // The capture is added after all existing attachments; with two attachments present, it
    // becomes the third.
    ImmutableList attachments = new ImmutableList.Builder().addAll(this.fragment.composerModel.composition.getAttachments()).add(attachment).build();
    this.fragment.setAttachments(attachments);
    // Dismissal comes before refreshing attachments and dispatching the event, and the static
    // onQuickCamMediaAdded call runs last.
    this.fragment.dismissQuickCam();
    this.fragment.refreshAttachments();
    this.fragment.dispatchEvent(ComposerEvent.ON_NEW_MEDIA_ATTACHED_FROM_QUICK_CAM_AFTER_RESUMED);
    ComposerFragment.onQuickCamMediaAdded(this.fragment);
  }

  @Override
  public final void onCancelled() {
    this.fragment.dismissQuickCam();
  }

  @Override
  public final void onCameraViewReady(View view) {
    // A new transition is built each time the camera view is ready. It is built from the fragment
    // view, its content wrapper, the camera view and the camera button.
    this.fragment.quickCamTransition = this.fragment.quickCamTransitionFactory.create(this.fragment.getView(), this.fragment.getView().findViewById(R.id.composer_content_wrapper), view, this.fragment.quickCamFragmentProvider.get().getCameraButton());
    if (this.fragment.quickCamTransition.isReady()) {
      this.fragment.quickCamTransition.expand();
    } else {
      // When the transition is not ready, a runnable posted to the camera view dismisses the quick
      // camera on a later turn of its message queue.
      view.post(new ComposerFragmentQuickCamRunnable(this));
    }
  }

  @Override
  public final void onExpandRequested() {
    // onExpandRequested and onVisibilityChanged use the transition stored by onCameraViewReady, so
    // that call must come first.
    this.fragment.quickCamTransition.expand();
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    if (visible) {
      this.fragment.quickCamTransition.show();
    } else {
      this.fragment.quickCamTransition.hide();
    }
  }
}
