package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** A labelled property shown on an attachment. */
public class GraphQLAttachmentProperty extends BaseGraphQLModel {
}
