/*
 * Mutable holder for the story that the root model's builder constructor copies.
 */
package com.facebook.api.graphql;

import javax.annotation.Nullable;

public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$Builder {
    @Nullable
    public LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel story;
}
