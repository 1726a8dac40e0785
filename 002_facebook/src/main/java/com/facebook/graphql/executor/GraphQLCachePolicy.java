package com.facebook.graphql.executor;

/** Whether a request may be answered from the cache. */
public enum GraphQLCachePolicy {
  NETWORK_ONLY,
  CACHE_FIRST,
}
