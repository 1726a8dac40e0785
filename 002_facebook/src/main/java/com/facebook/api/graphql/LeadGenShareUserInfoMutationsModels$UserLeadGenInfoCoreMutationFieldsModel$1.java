package com.facebook.api.graphql;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of UserLeadGenInfoCoreMutationFieldsModel. */
public final class LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel$1 extends ModelCreator<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel> {
}
