package com.facebook.composer.privacy;

import com.facebook.privacy.model.SelectablePrivacyData;

/** The post's audience: the viewer's options and the one picked, and whether the viewer changed it in this composer. */
public class ComposerPrivacyData {
  public final boolean hasPrivacyChanged;
  public final SelectablePrivacyData selectablePrivacyData;

  public ComposerPrivacyData(boolean hasPrivacyChanged) {
    this(hasPrivacyChanged, null);
  }

  ComposerPrivacyData(boolean hasPrivacyChanged, SelectablePrivacyData selectablePrivacyData) {
    this.hasPrivacyChanged = hasPrivacyChanged;
    this.selectablePrivacyData = selectablePrivacyData;
  }

  /** Takes the audience that the composer's privacy changes to. */
  public interface ChangeHandler {
    void setPrivacyData(ComposerPrivacyData privacyData);
  }

  /** A copy with other values. */
  public static class Builder {
    private boolean hasPrivacyChanged;
    private SelectablePrivacyData selectablePrivacyData;

    public Builder(ComposerPrivacyData privacyData) {
      this.hasPrivacyChanged = privacyData.hasPrivacyChanged;
      this.selectablePrivacyData = privacyData.selectablePrivacyData;
    }

    public Builder setHasPrivacyChanged(boolean hasPrivacyChanged) {
      this.hasPrivacyChanged = hasPrivacyChanged;
      return this;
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
