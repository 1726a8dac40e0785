package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** A topic of stories. */
public class GraphQLTopic extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;
}
