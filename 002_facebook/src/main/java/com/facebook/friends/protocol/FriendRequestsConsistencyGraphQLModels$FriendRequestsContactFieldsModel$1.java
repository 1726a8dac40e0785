package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of FriendRequestsContactFieldsModel. */
public final class FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel$1 implements Parcelable.Creator<FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel> {
  @Override
  public FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel createFromParcel(Parcel parcel) {
    return new FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel(parcel, (byte) 0);
  }

  @Override
  public FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel[] newArray(int size) {
    return new FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel[size];
  }
}
