package com.facebook.graphql.executor;

/** A query's answer: the parsed model, and when it was fetched. */
public class GraphQLResult<T> {
  private final T data;
  private final long fetchTimeMs;

  public GraphQLResult(T data, long fetchTimeMs) {
    this.data = data;
    this.fetchTimeMs = fetchTimeMs;
  }

  public T getData() {
    return data;
  }

  public long getFetchTimeMs() {
    return fetchTimeMs;
  }
}
