package com.facebook.groups.treehouse.groupsstore.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of PhotoForLauncherShortcutModel. */
public final class GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$1 implements Parcelable.Creator<GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel> {
  @Override
  public GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel createFromParcel(Parcel parcel) {
    return new GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel(parcel, (byte) 0);
  }

  @Override
  public GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel[] newArray(int size) {
    return new GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel[size];
  }
}
