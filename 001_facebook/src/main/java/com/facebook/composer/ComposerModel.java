package com.facebook.composer;

import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;

/** The composer's state, the one object that every part of the composer reads. */
public class ComposerModel {
  public final Composition composition;
  public final ComposerConfiguration configuration;
  public final ComposerTargetData targetData;
  public final ComposerPrivacyData privacyData;
  public final ComposerShareParams shareParams;
  public final boolean isAlbumPending;

  public ComposerModel(Composition composition, ComposerConfiguration configuration, ComposerTargetData targetData, ComposerPrivacyData privacyData, ComposerShareParams shareParams, boolean isAlbumPending) {
    this.composition = composition;
    this.configuration = configuration;
    this.targetData = targetData;
    this.privacyData = privacyData;
    this.shareParams = shareParams;
    this.isAlbumPending = isAlbumPending;
  }
}
