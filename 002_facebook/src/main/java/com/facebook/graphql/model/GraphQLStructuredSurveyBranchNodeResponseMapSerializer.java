package com.facebook.graphql.model;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes GraphQLStructuredSurveyBranchNodeResponseMap as JSON. */
public class GraphQLStructuredSurveyBranchNodeResponseMapSerializer extends ModelJsonSerializer {
}
