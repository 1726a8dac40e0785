package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GroupCacheInitialSyncModel as JSON. */
public class GroupsCommonDataModels_GroupCacheInitialSyncModelSerializer extends ModelJsonSerializer {
}
