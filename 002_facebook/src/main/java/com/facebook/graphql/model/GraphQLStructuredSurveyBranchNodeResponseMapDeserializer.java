/*
 * Exposes a table of FbJsonField entries for GraphQLStructuredSurveyBranchNodeResponseMap, keyed
 * by JSON field name.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;

import java.util.Map;

/** Reads GraphQLStructuredSurveyBranchNodeResponseMap from JSON. */
public class GraphQLStructuredSurveyBranchNodeResponseMapDeserializer extends ModelJsonDeserializer {
  /**
   * Built once from the model class, when this class is initialised.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.forClass(GraphQLStructuredSurveyBranchNodeResponseMap.class);
}
