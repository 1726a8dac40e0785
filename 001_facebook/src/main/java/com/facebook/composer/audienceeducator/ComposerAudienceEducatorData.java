/*
 * Holds one snapshot of the audience educator's state in the composer, with final fields, and a
 * builder to change it. A change goes through toBuilder, which copies every field into a new
 * Builder, then setters that each return the builder for chaining, then build, which copies the
 * builder's fields into a new object. A bare Builder gives a null type and texts and false flags.
 */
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

  /**
   * Package-private, so instances come from Builder.build. The builder's fields are read once, so
   * later changes to that builder do not reach this object.
   */
  ComposerAudienceEducatorData(Builder builder) {
    educatorType = builder.educatorType;
    educatorActive = builder.educatorActive;
    moreOptionsClicked = builder.moreOptionsClicked;
    selectedPrivacyName = builder.selectedPrivacyName;
    selectorOpened = builder.selectorOpened;
    educatorTitle = builder.educatorTitle;
    educatorMessage = builder.educatorMessage;
  }

  /**
   * Seeds a builder with every current value, so a caller can change one field and keep the rest,
   * e.g. toBuilder().setSelectorOpened(true).build().
   */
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

    public Builder(ComposerAudienceEducatorData data) {
      // A field added to the class must also be added to this chain and to the constructor, or
      // copies drop it to its default.
      setEducatorType(data.educatorType).setEducatorActive(data.educatorActive).setMoreOptionsClicked(data.moreOptionsClicked).setSelectedPrivacyName(data.selectedPrivacyName)
          .setSelectorOpened(data.selectorOpened).setEducatorTitle(data.educatorTitle).setEducatorMessage(data.educatorMessage);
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

    /**
     * Can be called more than once; each call gives a new object with the builder's values at that
     * moment.
     */
    public ComposerAudienceEducatorData build() {
      return new ComposerAudienceEducatorData(this);
    }
  }
}
