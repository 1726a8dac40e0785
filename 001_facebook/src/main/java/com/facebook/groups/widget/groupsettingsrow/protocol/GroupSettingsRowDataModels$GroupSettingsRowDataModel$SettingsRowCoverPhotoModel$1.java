package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of SettingsRowCoverPhotoModel. */
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$1 extends ModelCreator<GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel> {
}
