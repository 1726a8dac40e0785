/*
 * Top level of the life-event query's answer, which Jackson fills from the life_events and
 * life_event_categories keys.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** The life-event query's answer: every life event to search, and the categories. */
public class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel extends BaseGraphQLModel {
  @JsonProperty("life_events")
  ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> lifeEvents;
  @JsonProperty("life_event_categories")
  FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel lifeEventCategories;

  public ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> getLifeEvents() {
    // Unlike getLifeEventForEmptyState, this has no empty default: it returns null when the answer
    // lacks life_events.
    return lifeEvents;
  }

  public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel getLifeEventCategories() {
    // Null when the key is missing.
    return lifeEventCategories;
  }
}
