/*
 * Mutable holder for the action-link list. The attachment model's builder constructor turns a null
 * list into an empty one.
 */
package com.facebook.api.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$Builder {
    @Nullable
    public ImmutableList<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$ActionLinksModel> actionLinks;
}
