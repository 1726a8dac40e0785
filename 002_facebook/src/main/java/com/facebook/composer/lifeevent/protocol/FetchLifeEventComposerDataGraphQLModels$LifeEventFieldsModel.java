/*
 * One life-event type as the server sends it, filled from the description, life_event_type and
 * icon keys. ComposerLifeEventModel$Builder copies these three values.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels;
import com.fasterxml.jackson.annotation.JsonProperty;

/** One life-event type that the composer offers: its description, type id and icon. */
public class FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel extends BaseGraphQLModel {
  @JsonProperty("description")
  String description;
  @JsonProperty("life_event_type")
  String lifeEventType;
  /**
   * Each field stays null when its key is absent from the JSON.
   */
  @JsonProperty("icon")
  CommonGraphQLModels.DefaultImageFieldsModel icon;

  public String getDescription() {
    return description;
  }

  public String getLifeEventType() {
    return lifeEventType;
  }

  public CommonGraphQLModels.DefaultImageFieldsModel getIcon() {
    return icon;
  }
}
