/*
 * Extends ModelJsonDeserializer, holding a static map from JSON field names to FbJsonField entries
 * for PossiblePushSubscriptionLevelsModel.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads PossiblePushSubscriptionLevelsModel from JSON. */
public class GroupSettingsRowDataModels_GroupSubscriptionDataModel_PossiblePushSubscriptionLevelsModelDeserializer extends ModelJsonDeserializer {
  /**
   * Computed once at class initialization; the final reference is never reassigned.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(GroupSettingsRowDataModels$GroupSubscriptionDataModel$PossiblePushSubscriptionLevelsModel.class);
}
