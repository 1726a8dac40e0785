package com.facebook.graphql.model;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GraphQLStructuredSurvey as JSON. */
public class GraphQLStructuredSurveySerializer extends ModelJsonSerializer {
}
