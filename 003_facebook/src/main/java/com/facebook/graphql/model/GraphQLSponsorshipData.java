package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** Who sponsors a story. */
public class GraphQLSponsorshipData extends BaseGraphQLModel {
}
