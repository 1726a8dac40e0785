/*
 * Builds a prefetch consumer for the given policy. This provider is what gets passed to
 * GraphQLQueryExecutor.getInstance.
 */
package com.facebook.api.prefetch;

import com.facebook.api.ufiservices.FeedbackPrefetchPolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractAssistedProvider;

/** Makes a prefetch consumer for a policy. */
public class GraphQLPrefetchConsumerProvider extends AbstractAssistedProvider<GraphQLPrefetchConsumer> {
  public GraphQLPrefetchConsumer get(FeedbackPrefetchPolicy policy) {
    return new GraphQLPrefetchConsumer(policy, GraphQLQueryExecutor.getInstance(this));
  }
}
