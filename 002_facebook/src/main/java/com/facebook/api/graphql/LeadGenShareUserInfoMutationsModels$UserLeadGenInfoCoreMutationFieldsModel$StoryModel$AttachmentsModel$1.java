package com.facebook.api.graphql;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of AttachmentsModel. */
public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$1 extends ModelCreator<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel> {
}
