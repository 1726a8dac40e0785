package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GroupCommonDataPageInfoModel as JSON. */
public class GroupsCommonDataModels_GroupCommonDataPageInfoModelSerializer extends ModelJsonSerializer {
}
