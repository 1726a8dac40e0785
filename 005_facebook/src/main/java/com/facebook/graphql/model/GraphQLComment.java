package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * A comment: its author, its text, its photo, whether it was edited, and its own feedback (its likes
 * and replies); client_id is the id its poster gave it.
 */
public class GraphQLComment extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;

  @JsonProperty("client_id")
  String clientId;

  @JsonProperty("author")
  GraphQLActor author;

  @JsonProperty("body")
  GraphQLTextWithEntities body;

  @JsonProperty("feedback")
  GraphQLFeedback feedback;

  @JsonProperty("edited")
  boolean edited;

  @JsonProperty("photo")
  GraphQLImage photo;

  @JsonProperty("edit_history")
  ImmutableList<GraphQLTextWithEntities> editHistory;

  public String getId() {
    return id;
  }

  public String getClientId() {
    return clientId;
  }

  public GraphQLActor getAuthor() {
    return author;
  }

  public GraphQLTextWithEntities getBody() {
    return body;
  }

  public GraphQLFeedback getFeedback() {
    return feedback;
  }

  public boolean isEdited() {
    return edited;
  }

  public GraphQLImage getPhoto() {
    return photo;
  }

  /** The comment's texts, the current one first, then those it was edited from. */
  public ImmutableList<GraphQLTextWithEntities> getEditHistory() {
    return ImmutableListHelper.toImmutableList(editHistory);
  }
}
