package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes PhotoForLauncherShortcutModel as JSON. */
public class GroupsCommonDataModels_GroupCommonDataModel_PhotoForLauncherShortcutModelSerializer extends ModelJsonSerializer {
}
