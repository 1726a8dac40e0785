package com.facebook.api.feed.mutators;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.node.ObjectNode;

import lombok.SneakyThrows;

/** Makes the copies of feedback that a change will give, before the server confirms it. */
public class FeedbackMutator {
  public static FeedbackMutator getInstance(InjectorLike injector) {
    return new FeedbackMutator();
  }

  /** A copy of the feedback with the actor's like toggled and the count changed to match. */
  @SneakyThrows
  public GraphQLFeedback toggleLike(GraphQLFeedback feedback, GraphQLActor actor) {
    ObjectNode copy = GraphQLQueryExecutor.JSON.valueToTree(feedback);
    boolean liked = !feedback.getDoesViewerLike();
    copy.put("does_viewer_like", liked).put("like_count", feedback.getLikeCount() + (liked ? 1 : -1));
    return GraphQLQueryExecutor.JSON.treeToValue(copy, GraphQLFeedback.class);
  }
}
