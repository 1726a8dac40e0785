/*
 * Checks a gatekeeper for face tagging, and copies a photo's detected face boxes onto each photo
 * item with the same URI as its face tags.
 */
package com.facebook.facerec.manager;

import android.content.Context;

import com.facebook.common.util.TriState;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.ipc.media.PhotoItem;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

/** Applies the faces found in a photo to it as face tags. */
public class FaceTagApplier {
  public static final String GATEKEEPER = "face_tagging";
  private final GatekeeperUtil gatekeepers;

  public FaceTagApplier(GatekeeperUtil gatekeepers) {
    this.gatekeepers = gatekeepers;
  }

  public boolean isFaceTaggingEnabled() {
    // Anything but an explicit NO, including an unset value, counts as enabled.
    return gatekeepers.getTriState(GATEKEEPER) != TriState.NO;
  }

  public void applyFaceBoxes(Context context, FaceRecImageData faceRecImageData, Collection<PhotoItem> photoItems) {
    for (PhotoItem photo : photoItems) {
      if (photo.getUri().equals(faceRecImageData.getUri())) {
        // Call this only after detection has set the boxes, because Guava's copyOf throws on a
        // null list.
        photo.setFaceTags(ImmutableList.copyOf(faceRecImageData.getFaceBoxes()));
      }
    }
  }
}
