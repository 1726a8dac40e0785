package com.facebook.composer.publish.common;

import com.facebook.composer.ComposerModel;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** Sends the composer's post to the API server with the app's GraphQL client; gives the new story's id. */
public class ComposerPublisher {
  private final GraphQLQueryExecutor executor;

  public ComposerPublisher(GraphQLQueryExecutor executor) {
    this.executor = executor;
  }

  public ListenableFuture<String> publish(ComposerModel model) {
    TypedGraphQlQueryString<GraphQLStory> mutation = new TypedGraphQlQueryString<>("ComposerStoryCreateMutation", GraphQLStory.class)
        .setParam("composer_session_id", model.composition.getSessionId())
        .setParam("composer_type", model.configuration.composerType.name())
        .setParam("target_id", model.targetData.targetId)
        .setParam("message", model.composition.getText())
        .setParam("privacy", model.privacyData.selectablePrivacyData == null ? null : model.privacyData.selectablePrivacyData.selectedPrivacy.getId())
        .setParam("link", model.shareParams == null ? null : model.shareParams.linkForShare)
        .setParam("life_event_type", model.composition.getLifeEvent() == null ? null : model.composition.getLifeEvent().getLifeEventType());
    return Futures.transform(executor.execute(GraphQLRequest.create(mutation)), result -> result.getData().getId(), MoreExecutors.directExecutor());
  }
}
