package com.facebook.api.graphql;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes StoryModel as JSON. */
public class LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModelSerializer extends ModelJsonSerializer {
}
