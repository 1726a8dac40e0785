/*
 * Builds a GraphQLComment locally. It assembles a JSON tree holding the id, author, body text and
 * an optional photo URI, then converts it with the executor's Jackson mapper.
 */
package com.facebook.ufiservices.util;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.fasterxml.jackson.databind.node.ObjectNode;

import lombok.SneakyThrows;

/** Makes the local comment shown while a posted one is on its way to the server. */
public class OptimisticCommentFactory {
  public static OptimisticCommentFactory getInstance(InjectorLike injector) {
    return new OptimisticCommentFactory();
  }

  @SneakyThrows
  public GraphQLComment createOptimisticComment(String id, GraphQLActor author, PendingCommentInputEntry commentInput) {
    ObjectNode comment = GraphQLQueryExecutor.JSON.createObjectNode().put("id", id);
    // The author is turned into a JSON tree so it nests inside the comment like the other fields.
    comment.set("author", GraphQLQueryExecutor.JSON.valueToTree(author));
    comment.putObject("body").put("text", commentInput.text);
    if (commentInput.mediaItem != null) {
      comment.putObject("photo").put("uri", commentInput.mediaItem.getUri().toString());
    }
    // treeToValue can throw a checked Jackson exception, which SneakyThrows lets escape unchecked.
    return GraphQLQueryExecutor.JSON.treeToValue(comment, GraphQLComment.class);
  }
}
