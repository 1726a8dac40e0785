package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** What an action link prefills in the composer. */
public class GraphQLComposerPromptPrefill extends BaseGraphQLModel {
}
