package com.facebook.composer;

import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;

/** The composer's state, the one object that every part of the composer reads; changed through toBuilder(). */
public class ComposerModel {
  public final Composition composition;
  public final ComposerConfiguration configuration;
  public final ComposerTargetData targetData;
  public final ComposerPrivacyData privacyData;
  public final ComposerShareParams shareParams;
  public final boolean isAlbumPending;

  ComposerModel(Builder builder) {
    composition = builder.composition;
    configuration = builder.configuration;
    targetData = builder.targetData;
    privacyData = builder.privacyData;
    shareParams = builder.shareParams;
    isAlbumPending = builder.isAlbumPending;
  }

  public Builder toBuilder() {
    Builder builder = new Builder(composition, configuration);
    builder.targetData = targetData;
    builder.privacyData = privacyData;
    builder.shareParams = shareParams;
    builder.isAlbumPending = isAlbumPending;
    return builder;
  }

  /** A copy of the state with some values changed. */
  public static class Builder {
    private final Composition composition;
    private final ComposerConfiguration configuration;
    private ComposerTargetData targetData;
    private ComposerPrivacyData privacyData;
    private ComposerShareParams shareParams;
    private boolean isAlbumPending;

    public Builder(Composition composition, ComposerConfiguration configuration) {
      this.composition = composition;
      this.configuration = configuration;
    }

    public Builder setTargetData(ComposerTargetData targetData) {
      this.targetData = targetData;
      return this;
    }

    public Builder setPrivacyData(ComposerPrivacyData privacyData) {
      this.privacyData = privacyData;
      return this;
    }

    public Builder setShareParams(ComposerShareParams shareParams) {
      this.shareParams = shareParams;
      return this;
    }

    public ComposerModel build() {
      return new ComposerModel(this);
    }
  }
}
