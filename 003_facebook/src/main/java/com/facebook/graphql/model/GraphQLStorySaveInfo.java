/*
 * Binds GeneratedGraphQLStorySaveInfo to JSON. Jackson reads it with
 * GraphQLStorySaveInfoDeserializer and writes it with ModelJsonSerializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.ModelJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/** The generated GraphQLStorySaveInfo model. */
@JsonDeserialize(using = GraphQLStorySaveInfoDeserializer.class)
@JsonSerialize(using = ModelJsonSerializer.class)
public class GraphQLStorySaveInfo extends GeneratedGraphQLStorySaveInfo {
  public GraphQLStorySaveInfo() {
  }

  /**
   * Package-private; hands the parcel to the superclass constructor.
   */
  GraphQLStorySaveInfo(Parcel parcel) {
    super(parcel);
  }
}
