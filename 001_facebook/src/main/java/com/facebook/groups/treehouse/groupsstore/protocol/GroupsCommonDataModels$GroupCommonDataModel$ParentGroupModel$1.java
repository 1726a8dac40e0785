package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of ParentGroupModel. */
public final class GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel$1 implements Parcelable.Creator<GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel> {
  @Override
  public GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel createFromParcel(Parcel parcel) {
    return new GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel(parcel, (byte) 0);
  }

  @Override
  public GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel[] newArray(int size) {
    return new GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel[size];
  }
}
