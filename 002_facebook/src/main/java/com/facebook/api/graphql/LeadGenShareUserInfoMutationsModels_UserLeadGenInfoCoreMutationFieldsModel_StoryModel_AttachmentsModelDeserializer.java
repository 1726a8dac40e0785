/*
 * A ModelJsonDeserializer for AttachmentsModel. It keeps a static, public, final map from field
 * names to FbJsonField entries, which FbJsonField.forClass builds from the AttachmentsModel class
 * when this class is first initialized.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads AttachmentsModel from JSON. */
public class LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModel_AttachmentsModelDeserializer extends ModelJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel.class);
}
