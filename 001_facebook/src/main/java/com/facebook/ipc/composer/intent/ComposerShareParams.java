package com.facebook.ipc.composer.intent;

import com.facebook.graphql.model.GraphQLEntity;

/** What a share composer shares: a link or an entity; neither while nothing is to be shared. */
public class ComposerShareParams {
  public final String linkForShare;
  public final GraphQLEntity shareable;

  public ComposerShareParams(String linkForShare, GraphQLEntity shareable) {
    this.linkForShare = linkForShare;
    this.shareable = shareable;
  }
}
