/*
 * Binds the generated action-link model to its own JSON deserializer and the shared model
 * serializer. Both constructors only pass through to the generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.ModelJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/** The generated GraphQLStoryActionLink model. */
@JsonDeserialize(using = GraphQLStoryActionLinkDeserializer.class)
@JsonSerialize(using = ModelJsonSerializer.class)
public class GraphQLStoryActionLink extends GeneratedGraphQLStoryActionLink {
  public GraphQLStoryActionLink() {
  }

  /**
   * All of a link's Parcel state is read by the parent's constructor; this class reads nothing of
   * its own.
   */
  GraphQLStoryActionLink(Parcel parcel) {
    super(parcel);
  }
}
