/*
 * Builds the quick camera screen in code and reports each user action and lifecycle step to the
 * callback. The callback and dataProvider fields are package-visible and must be set before
 * onCreateView. The view build reads dataProvider, and the click listeners and onStart call into
 * the callback. The screen stacks a preview area, a caption with the post's text, a hidden capture
 * button and a done-or-cancel button.
 */
package com.facebook.composer.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.device.Camera;

/** The quick camera over the composer. */
public class ComposerQuickCamFragment extends FbFragment {
  /** Hears the camera. */
  public interface QuickCamCallBack {
    void onMediaCaptured(Uri uri);

    void onCancelled();

    void onCameraViewReady(View view);

    void onExpandRequested();

    void onVisibilityChanged(boolean visible);
  }

  /** What the camera shows of the post. */
  public interface DataProvider {
    boolean hasQuickCamMedia();

    String getText();
  }

  /**
   * Assigned from outside the fragment; a null value fails as soon as the view is built or
   * started.
   */
  QuickCamCallBack callback;
  DataProvider dataProvider;
  private View cameraView;
  private Button cameraButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout view = new LinearLayout(getContext());
    view.setOrientation(LinearLayout.VERTICAL);
    cameraView = new View(getContext());
    cameraView.setContentDescription(getString(R.string.composer_quick_cam_preview));
    cameraView.setOnClickListener(v -> callback.onExpandRequested());
    // The preview fills the width and is fixed at 240 pixels tall. Tapping it asks the callback to
    // expand.
    view.addView(cameraView, LinearLayout.LayoutParams.MATCH_PARENT, 240);
    TextView caption = new TextView(getContext());
    caption.setText(dataProvider.getText());
    view.addView(caption);
    // The captured picture's Uri goes straight to the callback.
    cameraButton = button(view, R.string.composer_quick_cam_capture, v -> callback.onMediaCaptured(Camera.takePicture(getContext())));
    // The capture button starts hidden; getCameraButton exposes it so other code can show it.
    cameraButton.setVisibility(View.GONE);
    // The label is chosen once, at view creation: "done" if media already exists, else "cancel".
    // Both labels lead to onCancelled.
    button(view, dataProvider.hasQuickCamMedia() ? R.string.composer_quick_cam_done : R.string.dialog_cancel, v -> callback.onCancelled());
    return view;
  }

  private static Button button(ViewGroup parent, int text, View.OnClickListener listener) {
    Button button = new Button(parent.getContext());
    button.setText(text);
    button.setOnClickListener(listener);
    parent.addView(button);
    return button;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The preview view is handed over on every start, not only the first one.
    callback.onCameraViewReady(cameraView);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Android passes "hidden", so it is inverted: the callback receives true when the camera
    // becomes visible.
    callback.onVisibilityChanged(!hidden);
  }

  public View getCameraButton() {
    return cameraButton;
  }
}
