/*
 * Gives the flyout one shared viewer cache per root injector, created on the first request with
 * the GraphQL executor; creating it starts the viewer fetch at once.
 */
package com.facebook.ufiservices.cache;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.inject.InjectorLike;

/** The app-wide actor cache of the comments flyout. */
public class UFIGraphQLActorCache extends GraphQLActorCache {
  UFIGraphQLActorCache(GraphQLQueryExecutor executor) {
    super(executor);
  }

  public static UFIGraphQLActorCache getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(UFIGraphQLActorCache.class, () -> new UFIGraphQLActorCache(GraphQLQueryExecutor.getInstance(injector)));
  }
}
