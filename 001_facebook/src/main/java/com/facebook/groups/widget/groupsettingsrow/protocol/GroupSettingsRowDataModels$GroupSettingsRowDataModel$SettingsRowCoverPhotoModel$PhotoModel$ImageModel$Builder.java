package com.facebook.groups.widget.groupsettingsrow.protocol;

/** Values for a new ImageModel. */
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel$ImageModel$Builder {
  public String uri;
}
