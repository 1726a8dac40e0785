package com.facebook.composer.privacy;

import com.facebook.privacy.model.SelectablePrivacyData;

/** The post's audience: the viewer's options, the one picked, and whether the viewer changed it here. */
public class ComposerPrivacyData {
  public final boolean hasPrivacyChanged;
  public final SelectablePrivacyData selectablePrivacyData;

  public ComposerPrivacyData(boolean hasPrivacyChanged) {
    this(hasPrivacyChanged, null);
  }

  public ComposerPrivacyData(boolean hasPrivacyChanged, SelectablePrivacyData selectablePrivacyData) {
    this.hasPrivacyChanged = hasPrivacyChanged;
    this.selectablePrivacyData = selectablePrivacyData;
  }

  /** Takes the audience that the composer's privacy changes to. */
  public interface ChangeHandler {
    void setPrivacyData(ComposerPrivacyData privacyData);
  }

  /** A copy with other values. */
  public static class Builder {
    private final boolean hasPrivacyChanged;
    private SelectablePrivacyData selectablePrivacyData;

    public Builder(ComposerPrivacyData privacyData) {
      this.hasPrivacyChanged = privacyData.hasPrivacyChanged;
      this.selectablePrivacyData = privacyData.selectablePrivacyData;
    }

    public Builder setSelectablePrivacyData(SelectablePrivacyData selectablePrivacyData) {
      this.selectablePrivacyData = selectablePrivacyData;
      return this;
    }

    public ComposerPrivacyData build() {
      return new ComposerPrivacyData(hasPrivacyChanged, selectablePrivacyData);
    }
  }
}
