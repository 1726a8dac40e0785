package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** The lead form of a lead-gen action link: the info fields asked for and the privacy policy. */
public class GraphQLLeadGenData extends BaseGraphQLModel {
  @JsonProperty("info_fields_data")
  ImmutableList<GraphQLLeadGenInfoFieldData> infoFieldsData;

  @JsonProperty("policy_url")
  String policyUrlString;

  public ImmutableList<GraphQLLeadGenInfoFieldData> getInfoFieldsData() {
    return ImmutableListHelper.toImmutableList(infoFieldsData);
  }

  public String getPolicyUrlString() {
    return policyUrlString;
  }
}
