package com.facebook.composer.audienceeducator;

import com.facebook.privacy.audience.AudienceEducatorManager.AudienceEducatorType;

/** What the audience educator did in this composer: its type, whether it runs, its texts, the viewer's choices. */
public class ComposerAudienceEducatorData {
  public final AudienceEducatorType educatorType;
  public final boolean educatorActive;
  public final boolean moreOptionsClicked;
  public final String selectedPrivacyName;
  public final boolean selectorOpened;
  public final String educatorTitle;
  public final String educatorMessage;

  ComposerAudienceEducatorData(Builder b) {
    educatorType = b.educatorType;
    educatorActive = b.educatorActive;
    moreOptionsClicked = b.moreOptionsClicked;
    selectedPrivacyName = b.selectedPrivacyName;
    selectorOpened = b.selectorOpened;
    educatorTitle = b.educatorTitle;
    educatorMessage = b.educatorMessage;
  }

  public Builder toBuilder() {
    return new Builder(this);
  }

  /** A copy with other values; with no data, an educator that has done nothing. */
  public static class Builder {
    private AudienceEducatorType educatorType;
    private boolean educatorActive;
    private boolean moreOptionsClicked;
    private String selectedPrivacyName;
    private boolean selectorOpened;
    private String educatorTitle;
    private String educatorMessage;

    public Builder() {
    }

    public Builder(ComposerAudienceEducatorData d) {
      setEducatorType(d.educatorType).setEducatorActive(d.educatorActive).setMoreOptionsClicked(d.moreOptionsClicked).setSelectedPrivacyName(d.selectedPrivacyName)
          .setSelectorOpened(d.selectorOpened).setEducatorTitle(d.educatorTitle).setEducatorMessage(d.educatorMessage);
    }

    public Builder setEducatorType(AudienceEducatorType educatorType) {
      this.educatorType = educatorType;
      return this;
    }

    public Builder setEducatorActive(boolean educatorActive) {
      this.educatorActive = educatorActive;
      return this;
    }

    public Builder setMoreOptionsClicked(boolean moreOptionsClicked) {
      this.moreOptionsClicked = moreOptionsClicked;
      return this;
    }

    public Builder setSelectedPrivacyName(String selectedPrivacyName) {
      this.selectedPrivacyName = selectedPrivacyName;
      return this;
    }

    public Builder setSelectorOpened(boolean selectorOpened) {
      this.selectorOpened = selectorOpened;
      return this;
    }

    public Builder setEducatorTitle(String educatorTitle) {
      this.educatorTitle = educatorTitle;
      return this;
    }

    public Builder setEducatorMessage(String educatorMessage) {
      this.educatorMessage = educatorMessage;
      return this;
    }

    public ComposerAudienceEducatorData build() {
      return new ComposerAudienceEducatorData(this);
    }
  }
}
