package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of GroupCommonDataPageInfoModel. */
public final class GroupsCommonDataModels$GroupCommonDataPageInfoModel$1 implements Parcelable.Creator<GroupsCommonDataModels$GroupCommonDataPageInfoModel> {
  @Override
  public GroupsCommonDataModels$GroupCommonDataPageInfoModel createFromParcel(Parcel parcel) {
    return new GroupsCommonDataModels$GroupCommonDataPageInfoModel(parcel, (byte) 0);
  }

  @Override
  public GroupsCommonDataModels$GroupCommonDataPageInfoModel[] newArray(int size) {
    return new GroupsCommonDataModels$GroupCommonDataPageInfoModel[size];
  }
}
