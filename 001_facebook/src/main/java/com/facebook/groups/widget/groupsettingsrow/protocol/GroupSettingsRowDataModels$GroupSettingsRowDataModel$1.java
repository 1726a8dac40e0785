package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of GroupSettingsRowDataModel. */
public final class GroupSettingsRowDataModels$GroupSettingsRowDataModel$1 extends ModelCreator<GroupSettingsRowDataModels$GroupSettingsRowDataModel> {
}
