package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of GraphQLStoryTopicsContext. */
public final class GraphQLStoryTopicsContext$1 implements Parcelable.Creator<GraphQLStoryTopicsContext> {
  @Override
  public GraphQLStoryTopicsContext createFromParcel(Parcel parcel) {
    return new GraphQLStoryTopicsContext(parcel, (byte) 0);
  }

  @Override
  public GraphQLStoryTopicsContext[] newArray(int size) {
    return new GraphQLStoryTopicsContext[size];
  }
}
