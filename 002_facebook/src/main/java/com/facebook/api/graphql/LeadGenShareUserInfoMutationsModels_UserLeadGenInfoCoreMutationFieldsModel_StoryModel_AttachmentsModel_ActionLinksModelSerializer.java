package com.facebook.api.graphql;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes ActionLinksModel as JSON. */
public class LeadGenShareUserInfoMutationsModels_UserLeadGenInfoCoreMutationFieldsModel_StoryModel_AttachmentsModel_ActionLinksModelSerializer extends ModelJsonSerializer {
}
