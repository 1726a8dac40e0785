/*
 * Holds a page model that Jackson fills from its "id"; getId returns null while that key is
 * absent.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A page. */
public class GraphQLPage extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;

  public String getId() {
    return id;
  }
}
