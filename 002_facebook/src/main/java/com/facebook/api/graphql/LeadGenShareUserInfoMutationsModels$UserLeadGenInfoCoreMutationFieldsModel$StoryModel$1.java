package com.facebook.api.graphql;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of StoryModel. */
public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$1 extends ModelCreator<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel> {
}
