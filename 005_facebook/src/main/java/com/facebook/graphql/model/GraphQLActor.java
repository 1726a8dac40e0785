package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Someone who acts: a comment's author, a liker, the viewer. */
public class GraphQLActor extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;

  @JsonProperty("name")
  String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
