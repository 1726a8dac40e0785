package com.facebook.groups.widget.groupsettingsrow.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of GroupSettingsRowDataModel. */
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel$1 implements Parcelable.Creator<GroupSettingsRowDataModels$GroupSettingsRowDataModel> {
  @Override
  public GroupSettingsRowDataModels$GroupSettingsRowDataModel createFromParcel(Parcel parcel) {
    return new GroupSettingsRowDataModels$GroupSettingsRowDataModel(parcel, (byte) 0);
  }

  @Override
  public GroupSettingsRowDataModels$GroupSettingsRowDataModel[] newArray(int size) {
    return new GroupSettingsRowDataModels$GroupSettingsRowDataModel[size];
  }
}
