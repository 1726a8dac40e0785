package com.facebook.composer.lifeevent.protocol;

import com.facebook.graphql.query.TypedGraphQlQueryString;

/** The query for the life-event composer's data: the life events to pick from and their categories. */
public final class FetchLifeEventComposerDataGraphQL {
  private FetchLifeEventComposerDataGraphQL() {
  }

  public static TypedGraphQlQueryString<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel> createQuery() {
    return new TypedGraphQlQueryString<>("FBLifeEventSuggestionsQuery", FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class);
  }
}
