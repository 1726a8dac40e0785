package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** An entity that a text range links to. */
public class GraphQLEntity extends BaseGraphQLModel {
}
