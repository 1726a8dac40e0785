package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GroupFeedModel as JSON. */
public class GroupsCommonDataModels_GroupCacheUnseenSyncModel_ActorModel_GroupsModel_NodesModel_GroupFeedModelSerializer extends ModelJsonSerializer {
}
