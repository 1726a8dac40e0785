/*
 * Switches the composer's layout between its content and the quick camera by toggling view
 * visibility. expand hides the content and shows the camera button and the camera container. hide
 * hides the container and shows the content, but leaves the camera button as it is. show only
 * reveals the container.
 */
package com.facebook.composer.quickcam;

import android.view.View;

import com.facebook.R;

/** Moves between the composer's content and the quick camera. */
public class ComposerQuickCamTransition {
  private final View root;
  private final View contentWrapper;
  private final View cameraView;
  private final View cameraButton;

  ComposerQuickCamTransition(View root, View contentWrapper, View cameraView, View cameraButton) {
    this.root = root;
    this.contentWrapper = contentWrapper;
    this.cameraView = cameraView;
    this.cameraButton = cameraButton;
  }

  public boolean isReady() {
    // True only once the root has gone through layout and the camera view is attached to a window.
    return root.isLaidOut() && cameraView.isAttachedToWindow();
  }

  public void expand() {
    contentWrapper.setVisibility(View.GONE);
    cameraButton.setVisibility(View.VISIBLE);
    show();
  }

  public void show() {
    // The container is looked up under the root on each call rather than held in a field.
    root.findViewById(R.id.composer_quick_cam_container).setVisibility(View.VISIBLE);
  }

  public void hide() {
    root.findViewById(R.id.composer_quick_cam_container).setVisibility(View.GONE);
    contentWrapper.setVisibility(View.VISIBLE);
  }

  public static class Factory {
    public ComposerQuickCamTransition create(View root, View contentWrapper, View cameraView, View cameraButton) {
      return new ComposerQuickCamTransition(root, contentWrapper, cameraView, cameraButton);
    }
  }
}
