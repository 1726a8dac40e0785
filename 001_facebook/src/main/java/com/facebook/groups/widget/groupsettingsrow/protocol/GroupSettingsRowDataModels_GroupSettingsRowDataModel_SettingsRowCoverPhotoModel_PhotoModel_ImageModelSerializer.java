package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes ImageModel as JSON. */
public class GroupSettingsRowDataModels_GroupSettingsRowDataModel_SettingsRowCoverPhotoModel_PhotoModel_ImageModelSerializer extends ModelJsonSerializer {
}
