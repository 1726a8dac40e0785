package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of GraphQLStorySetItem. */
public final class GraphQLStorySetItem$1 implements Parcelable.Creator<GraphQLStorySetItem> {
  @Override
  public GraphQLStorySetItem createFromParcel(Parcel parcel) {
    return new GraphQLStorySetItem(parcel, (byte) 0);
  }

  @Override
  public GraphQLStorySetItem[] newArray(int size) {
    return new GraphQLStorySetItem[size];
  }
}
