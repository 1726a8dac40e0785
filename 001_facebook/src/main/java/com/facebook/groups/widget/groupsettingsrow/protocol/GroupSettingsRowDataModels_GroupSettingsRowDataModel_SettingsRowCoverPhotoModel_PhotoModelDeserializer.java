/*
 * Extends ModelJsonDeserializer and adds only one member: a public map from field name to
 * FbJsonField for the cover photo's photo model.
 */
package com.facebook.groups.widget.groupsettingsrow.protocol;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads PhotoModel from JSON. */
public class GroupSettingsRowDataModels_GroupSettingsRowDataModel_SettingsRowCoverPhotoModel_PhotoModelDeserializer extends ModelJsonDeserializer {
  /**
   * Built once by FbJsonField.forClass when the class is initialized, from the photo model class
   * and not from any instance.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(GroupSettingsRowDataModels$GroupSettingsRowDataModel$SettingsRowCoverPhotoModel$PhotoModel.class);
}
