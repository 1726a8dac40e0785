package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** One item that "save all" saves. */
public class GraphQLStorySaveInfoItem extends BaseGraphQLModel {
}
