package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A comment: its author, its text, and its own feedback; client_id is the id its poster gave it. */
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
}
