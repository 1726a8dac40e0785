package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of FriendRequestsFetchMutableContactFieldsModel. */
public final class FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel$1 implements Parcelable.Creator<FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel> {
  @Override
  public FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel createFromParcel(Parcel parcel) {
    return new FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel(parcel, (byte) 0);
  }

  @Override
  public FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel[] newArray(int size) {
    return new FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel[size];
  }
}
