/*
 * Holds the audience options and the selected one, filled by Jackson from the options and
 * selected_privacy keys or by the two-argument constructor.
 */
package com.facebook.privacy.model;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** The audiences the viewer may pick from, and the one picked. */
public class SelectablePrivacyData extends BaseGraphQLModel {
  @JsonProperty("options")
  public ImmutableList<GraphQLPrivacyOption> options;

  @JsonProperty("selected_privacy")
  public GraphQLPrivacyOption selectedPrivacy;

  /**
   * Jackson uses this no-argument constructor to create the object before it sets the annotated
   * fields.
   */
  public SelectablePrivacyData() {
  }

  public SelectablePrivacyData(ImmutableList<GraphQLPrivacyOption> options, GraphQLPrivacyOption selectedPrivacy) {
    this.options = options;
    this.selectedPrivacy = selectedPrivacy;
  }
}
