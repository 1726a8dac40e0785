package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** A field of a lead form: its name and the viewer's known values for it. */
public class GraphQLLeadGenInfoFieldData extends BaseGraphQLModel {
  @JsonProperty("name")
  String name;

  @JsonProperty("values")
  ImmutableList<String> values;

  public String getName() {
    return name;
  }

  public ImmutableList<String> getValues() {
    return values;
  }
}
