/*
 * Pairs a JSON deserializer with a name-keyed FbJsonField table made from the GroupFeedModel class
 * nested under the unseen-sync nodes model.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads GroupFeedModel from JSON. */
public class GroupsCommonDataModels_GroupCacheUnseenSyncModel_ActorModel_GroupsModel_NodesModel_GroupFeedModelDeserializer extends ModelJsonDeserializer {
  /**
   * Static final, so it is computed once when this class initializes and then shared by every use.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel.class);
}
