/*
 * Edits one connection in place: setNodes writes straight into its field, and build() hands back
 * that same object. fromConnection works on the result of connection.clone() rather than on the
 * argument itself.
 */
package com.facebook.graphql.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/** Builds a GraphQLStorySetStoriesConnection, possibly from a copy of another. */
public class GraphQLStorySetStoriesConnection$Builder {
  private final GraphQLStorySetStoriesConnection connection;

  public GraphQLStorySetStoriesConnection$Builder() {
    this(new GraphQLStorySetStoriesConnection());
  }

  private GraphQLStorySetStoriesConnection$Builder(GraphQLStorySetStoriesConnection connection) {
    this.connection = connection;
  }

  public static GraphQLStorySetStoriesConnection$Builder fromConnection(GraphQLStorySetStoriesConnection connection) {
    return new GraphQLStorySetStoriesConnection$Builder((GraphQLStorySetStoriesConnection) connection.clone());
  }

  public GraphQLStorySetStoriesConnection$Builder setNodes(@Nullable ImmutableList<GraphQLStory> nodes) {
    connection.nodes = nodes;
    return this;
  }

  /**
   * No copy is made, so a later setNodes also changes a connection that was already built.
   */
  public GraphQLStorySetStoriesConnection build() {
    return connection;
  }
}
