package com.facebook.graphql.model;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GraphQLStructuredSurveyControlNode as JSON. */
public class GraphQLStructuredSurveyControlNodeSerializer extends ModelJsonSerializer {
}
