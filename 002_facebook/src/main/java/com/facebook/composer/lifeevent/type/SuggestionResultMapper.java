/*
 * Turns a GraphQL suggestions result into a new list model, which SuggestionLoadCallback then
 * copies into the fragment's model. Each life event becomes a ComposerLifeEventModel in the
 * suggestions list. The categories part, when it is present, supplies the custom event icon and
 * the default suggestions shown for an empty query.
 */
package com.facebook.composer.lifeevent.type;

import com.facebook.composer.lifeevent.ComposerLifeEventModel$Builder;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

class SuggestionResultMapper implements Function<GraphQLResult<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel>, ComposerLifeEventTypeSuggestionListModel> {
    final ComposerLifeEventTypeFragment fragment;

    SuggestionResultMapper(ComposerLifeEventTypeFragment composerLifeEventTypeFragment) {
        this.fragment = composerLifeEventTypeFragment;
    }

    @Override
    public ComposerLifeEventTypeSuggestionListModel apply(GraphQLResult<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel> graphQLResult) {
        return toSuggestionListModel(graphQLResult);
    }

    private static ComposerLifeEventTypeSuggestionListModel toSuggestionListModel(GraphQLResult<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel> graphQLResult) {
        // A missing result, missing data or missing life event list yields null, and the load
        // callback treats that as nothing to show.
        if (graphQLResult == null || graphQLResult.getData() == null || graphQLResult.getData().getLifeEvents() == null) {
            return null;
        }
        ComposerLifeEventTypeSuggestionListModel composerLifeEventTypeSuggestionListModel = new ComposerLifeEventTypeSuggestionListModel();
        ImmutableList.Builder builder = new ImmutableList.Builder();
        Iterator it = graphQLResult.getData().getLifeEvents().iterator();
        while (it.hasNext()) {
            builder.add(new ComposerLifeEventModel$Builder((FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel) it.next()).build());
        }
        // The suggestions keep the order of the result, and the filter scans them in that same
        // order.
        composerLifeEventTypeSuggestionListModel.setSuggestions(builder.build());
        // Without categories, the model keeps an empty default list and a null image, so an empty
        // query shows no rows and the typed-text entry appended by the filter gets no icon.
        if (graphQLResult.getData().getLifeEventCategories() != null) {
            FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel customLifeEvent = graphQLResult.getData().getLifeEventCategories().getCustomLifeEvent();
            if (customLifeEvent != null) {
                // This icon is the one the filter puts on the typed-text entry that it appends
                // after the matches.
                composerLifeEventTypeSuggestionListModel.setImage(customLifeEvent.getIcon());
            }
            ImmutableList defaultLifeEvents = graphQLResult.getData().getLifeEventCategories().getLifeEventForEmptyState();
            if (defaultLifeEvents != null) {
                // A fresh builder is needed because a Guava builder keeps its elements after
                // build(). Reusing the old one would put the life events in front of the defaults,
                // so 3 life events and 2 defaults would give 5 defaults.
                builder = new ImmutableList.Builder();
                Iterator defaultIterator = defaultLifeEvents.iterator();
                while (defaultIterator.hasNext()) {
                    builder.add(new ComposerLifeEventModel$Builder((FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel) defaultIterator.next()).build());
                }
                composerLifeEventTypeSuggestionListModel.setDefaultSuggestions(builder.build());
            }
        }
        return composerLifeEventTypeSuggestionListModel;
    }
}
