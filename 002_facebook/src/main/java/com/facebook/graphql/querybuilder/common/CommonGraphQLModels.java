package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Models that many queries share. */
public final class CommonGraphQLModels {
  private CommonGraphQLModels() {
  }

  /** An image: its URL. */
  public static class DefaultImageFieldsModel extends BaseGraphQLModel {
    @JsonProperty("uri")
    String uri;

    public String getUri() {
      return uri;
    }
  }
}
