package com.facebook.api.graphql;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes AttachmentsModel as JSON. */
public class LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModel_AttachmentsModelSerializer extends ModelJsonSerializer {
}
