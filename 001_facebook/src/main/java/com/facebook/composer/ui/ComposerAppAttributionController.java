/*
 * Labels a text view with the name of the app the post is made through and makes it visible.
 * refresh reads the name from the provider.
 */
package com.facebook.composer.ui;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ipc.composer.model.ComposerAppAttribution;

import javax.inject.Provider;

/** Shows the app a post is made through. */
public class ComposerAppAttributionController {
  private final TextView view;
  private final Provider<ComposerAppAttribution> attribution;

  public ComposerAppAttributionController(TextView view, Provider<ComposerAppAttribution> attribution) {
    this.view = view;
    this.attribution = attribution;
  }

  public void setAppName(String appName) {
    view.setText(view.getContext().getString(R.string.composer_via_app, appName));
    // Only ever set to visible here; nothing in this class hides the view.
    view.setVisibility(View.VISIBLE);
  }

  public void refresh() {
    setAppName(attribution.get().getAppName());
  }
}
