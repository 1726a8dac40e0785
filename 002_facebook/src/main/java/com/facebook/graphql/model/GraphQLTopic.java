/*
 * Holds only a topic's id, read from the "id" JSON key.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A topic of stories. */
public class GraphQLTopic extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;
}
