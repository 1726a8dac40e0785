/*
 * Handles a click for StickerPhotoViewController using the controller's fields as they are at
 * click time: it either reverts a modified photo or launches RavenEditFragment with the
 * controller's fragment, the clicked view, the photo URI and the crop rectangle.
 */
package com.facebook.photos.creativeediting;

import android.view.View;

import com.facebook.friendsharing.raven.ui.RavenEditFragment;
import com.google.common.base.Preconditions;

/* package */ class StickerPhotoViewController$1 implements View.OnClickListener {
  final StickerPhotoViewController controller;

  StickerPhotoViewController$1(StickerPhotoViewController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    // A click while the controller has no view or URI fails here.
    Preconditions.checkNotNull(this.controller.photoView);
    Preconditions.checkNotNull(this.controller.photoUri);

    if (this.controller.photoView.getIsPhotoModified()) {
      // Photo is modified, so the click reverts it.
      this.controller.photoView.revertPhoto();
    } else {
      RavenEditFragment.launch(this.controller.fragment, v, this.controller.photoUri,
          this.controller.cropRect);
    }
  }
}
