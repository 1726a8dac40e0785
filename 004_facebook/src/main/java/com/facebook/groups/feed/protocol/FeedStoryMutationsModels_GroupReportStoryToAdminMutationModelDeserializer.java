/*
 * Holds the JSON field table for GroupReportStoryToAdminMutationModel, keyed by field name and
 * built once from that class when this class loads.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads GroupReportStoryToAdminMutationModel from JSON. */
public class FeedStoryMutationsModels_GroupReportStoryToAdminMutationModelDeserializer extends ModelJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(FeedStoryMutationsModels$GroupReportStoryToAdminMutationModel.class);
}
