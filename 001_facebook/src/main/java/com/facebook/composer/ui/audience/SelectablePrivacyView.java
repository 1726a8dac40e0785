package com.facebook.composer.ui.audience;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.privacy.ComposerPrivacyData;

/** Shows the post's audience; tapping it opens the audience selector. */
public class SelectablePrivacyView extends TextView {
  /** With its label, or (where room is short) the audience's name only. */
  public enum DisplayMode {
    LABELED,
    NAME_ONLY
  }

  public SelectablePrivacyView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void bind(DisplayMode displayMode, ComposerPrivacyData privacyData) {
    String name = privacyData.selectablePrivacyData.selectedPrivacy.getName();
    setText(displayMode == DisplayMode.LABELED ? getContext().getString(R.string.composer_privacy_label, name) : name);
  }
}
