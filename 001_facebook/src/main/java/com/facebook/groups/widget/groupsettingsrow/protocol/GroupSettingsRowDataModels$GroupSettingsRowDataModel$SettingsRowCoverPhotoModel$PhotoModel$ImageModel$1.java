package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of ImageModel. */
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel$ImageModel$1 extends ModelCreator<GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel$ImageModel> {
}
