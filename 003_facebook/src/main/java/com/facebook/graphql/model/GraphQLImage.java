package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** An image at a URI, with the colours extracted from it. */
public class GraphQLImage extends BaseGraphQLModel {
  @JsonProperty("uri")
  String uri;

  @JsonProperty("extracted_colors")
  GraphQLExtractedColors extractedColors;

  public String getUri() {
    return uri;
  }

  public GraphQLExtractedColors getExtractedColors() {
    return extractedColors;
  }
}
