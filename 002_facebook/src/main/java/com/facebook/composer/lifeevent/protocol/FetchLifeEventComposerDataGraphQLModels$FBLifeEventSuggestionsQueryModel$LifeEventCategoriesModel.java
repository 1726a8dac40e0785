/*
 * Maps the life_event_categories part of the answer, which Jackson fills from the JSON keys: a
 * list of life events for the empty state and a single custom life event.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

/** The life events offered before anything is typed, and the custom life event. */
@JsonSerialize(using = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelSerializer.class)
public class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel extends BaseGraphQLModel {
  @JsonProperty("life_event_for_empty_state")
  ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> lifeEventForEmptyState;
  @JsonProperty("custom_life_event")
  FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel customLifeEvent;

  public ImmutableList<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> getLifeEventForEmptyState() {
    // A missing list comes back as an empty ImmutableList, so callers can iterate without a null
    // check.
    return lifeEventForEmptyState == null ? ImmutableList.of() : lifeEventForEmptyState;
  }

  public FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel getCustomLifeEvent() {
    // Has no such default: null when the answer lacks custom_life_event.
    return customLifeEvent;
  }
}
