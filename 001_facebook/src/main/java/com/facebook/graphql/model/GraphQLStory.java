package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** A feed story: its id and attachments, each of which knows this story as its parent. */
public class GraphQLStory extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;

  @JsonProperty("attachments")
  ImmutableList<GraphQLStoryAttachment> attachments;

  public String getId() {
    return id;
  }

  public ImmutableList<GraphQLStoryAttachment> getAttachments() {
    if (attachments == null) {
      attachments = ImmutableList.of();
    }
    for (GraphQLStoryAttachment attachment : attachments) {
      attachment.parentStory = this;
    }
    return attachments;
  }

  @JsonProperty("actors")
  ImmutableList<GraphQLActor> actors;

  /** The first actor: whom the story is from. */
  public GraphQLActor getPrimaryActor() {
    return actors == null || actors.isEmpty() ? null : actors.get(0);
  }

  @JsonProperty("sponsored_data")
  GraphQLSponsorshipData sponsoredData;

  public boolean isSponsored() {
    return sponsoredData != null;
  }
}
