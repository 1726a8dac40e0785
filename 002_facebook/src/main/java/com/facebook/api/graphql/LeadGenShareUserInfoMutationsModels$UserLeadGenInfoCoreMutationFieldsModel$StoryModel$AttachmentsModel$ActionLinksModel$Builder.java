/*
 * Mutable holder whose two fields the action-link model's builder constructor copies unchanged;
 * unset fields give null and false.
 */
package com.facebook.api.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$ActionLinksModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    public boolean hasSharedInfo;
}
