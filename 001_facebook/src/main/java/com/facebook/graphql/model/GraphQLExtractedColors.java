package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Colours extracted from an image, as ARGB ints. */
public class GraphQLExtractedColors extends BaseGraphQLModel {
  @JsonProperty("vibrant_color")
  int vibrantColor;

  public int getVibrantColor() {
    return vibrantColor;
  }
}
