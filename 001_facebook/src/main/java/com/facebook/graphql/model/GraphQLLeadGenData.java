package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** The lead form of a lead-gen action link. */
public class GraphQLLeadGenData extends BaseGraphQLModel {
}
