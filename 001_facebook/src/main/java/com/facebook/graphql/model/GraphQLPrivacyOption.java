package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** An audience a post can have: its id, which the post carries, and its name. */
public class GraphQLPrivacyOption extends BaseGraphQLModel {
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
