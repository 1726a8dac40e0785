/*
 * Mutable holder for a story id and an attachment list. The story model's builder constructor
 * copies the id and replaces a null list with an empty one.
 */
package com.facebook.api.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$Builder {
    @Nullable
    public ImmutableList<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel> attachments;
    @Nullable
    public String id;
}
