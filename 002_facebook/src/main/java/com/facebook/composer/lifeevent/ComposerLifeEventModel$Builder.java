/*
 * Collects a life event's description, type id and icon, either one at a time through the chained
 * setters or copied from a server life-event fields model. build then makes a
 * ComposerLifeEventModel from the values held at that moment.
 */
package com.facebook.composer.lifeevent;

import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels;

/** Builds a ComposerLifeEventModel, empty or from a life event the server sent. */
public class ComposerLifeEventModel$Builder {
  private String description;
  private String lifeEventType;
  private CommonGraphQLModels.DefaultImageFieldsModel icon;

  public ComposerLifeEventModel$Builder() {
  }

  /**
   * Copies all three values from the server model; a null argument throws NullPointerException.
   */
  public ComposerLifeEventModel$Builder(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel fields) {
    this.description = fields.getDescription();
    this.lifeEventType = fields.getLifeEventType();
    this.icon = fields.getIcon();
  }

  public ComposerLifeEventModel$Builder setDescription(String description) {
    this.description = description;
    return this;
  }

  public ComposerLifeEventModel$Builder setLifeEventType(String lifeEventType) {
    this.lifeEventType = lifeEventType;
    return this;
  }

  public ComposerLifeEventModel$Builder setIcon(CommonGraphQLModels.DefaultImageFieldsModel icon) {
    this.icon = icon;
    return this;
  }

  /**
   * Each call makes a new model from the current values; any value never set stays null.
   */
  public ComposerLifeEventModel build() {
    return new ComposerLifeEventModel(description, lifeEventType, icon);
  }
}
