package com.facebook.api.graphql;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of ActionLinksModel. */
public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$ActionLinksModel$1 extends ModelCreator<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$StoryModel$AttachmentsModel$ActionLinksModel> {
}
