package com.facebook.ipc.composer.intent;

import android.net.Uri;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.model.ComposerType;

import java.io.Serializable;
import java.util.List;

/** How the composer was opened: the type of post and the place it was opened from. */
public class ComposerConfiguration implements Serializable {
  public final ComposerType composerType;
  public final String sourceType;
  public boolean isEditTagEnabled;
  public String productItemAttachment;
  public List<Uri> editPhotoUris;
  /** The story a share composer shares (none yet); not serialized. */
  public transient GraphQLStory attachedStory;

  public ComposerConfiguration(ComposerType composerType, String sourceType) {
    this.composerType = composerType;
    this.sourceType = sourceType;
  }
}
