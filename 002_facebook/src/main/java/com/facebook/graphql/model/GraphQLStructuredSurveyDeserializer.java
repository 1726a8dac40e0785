package com.facebook.graphql.model;

import com.facebook.common.json.ModelJsonDeserializer;

/** Reads GraphQLStructuredSurvey from JSON. */
public class GraphQLStructuredSurveyDeserializer extends ModelJsonDeserializer {
}
