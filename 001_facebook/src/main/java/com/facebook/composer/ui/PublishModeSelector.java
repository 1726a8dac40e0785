/*
 * Sets its own text to the entry of a string array chosen by the publish mode's ordinal. Call
 * refresh after setDataProvider and again whenever the mode changes.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.publish.common.PublishMode;

/** Shows how the post is to be published. */
public class PublishModeSelector extends TextView {
  /** The mode the selector shows. */
  public interface DataProvider {
    PublishMode getPublishMode();
  }

  private DataProvider dataProvider;

  public PublishModeSelector(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDataProvider(DataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  public void refresh() {
    // The array must list labels in PublishMode's constant order, so the third constant (ordinal
    // 2) reads the third entry.
    setText(getResources().getStringArray(R.array.composer_publish_modes)[dataProvider.getPublishMode().ordinal()]);
  }
}
