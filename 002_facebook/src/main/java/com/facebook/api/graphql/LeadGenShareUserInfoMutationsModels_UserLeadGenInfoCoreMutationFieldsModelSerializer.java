package com.facebook.api.graphql;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes UserLeadGenInfoCoreMutationFieldsModel as JSON. */
public class LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModelSerializer extends ModelJsonSerializer {
}
