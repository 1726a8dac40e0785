/*
 * Chained holder for a query and its cache settings, read by GraphQLQueryExecutor.execute. A new
 * request goes to the network and has a max cache age of 0 until these are set.
 */
package com.facebook.graphql.executor;

import com.facebook.graphql.query.TypedGraphQlQueryString;

/** A query to run, with how the cache may answer it. */
public class GraphQLRequest<T> {
  final TypedGraphQlQueryString<T> query;
  GraphQLCachePolicy cachePolicy = GraphQLCachePolicy.NETWORK_ONLY;
  long maxCacheAgeSeconds;

  private GraphQLRequest(TypedGraphQlQueryString<T> query) {
    this.query = query;
  }

  public static <T> GraphQLRequest<T> create(TypedGraphQlQueryString<T> query) {
    return new GraphQLRequest<>(query);
  }

  public GraphQLRequest<T> setCachePolicy(GraphQLCachePolicy cachePolicy) {
    this.cachePolicy = cachePolicy;
    return this;
  }

  /**
   * In seconds; execute multiplies the value by 1000 to compare it with milliseconds.
   */
  public GraphQLRequest<T> setMaxCacheAge(long seconds) {
    this.maxCacheAgeSeconds = seconds;
    return this;
  }
}
