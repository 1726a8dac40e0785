package com.facebook.feedback.ui;

import com.facebook.graphql.model.GraphQLComment;

import javax.annotation.Nullable;

/** Told of a posted comment: shown at once, then resolved as the server's comment, or failed. */
public interface OnCommentLoadListener {
  void onCommentLoaded(GraphQLComment comment);

  void onCommentResolved(@Nullable GraphQLComment comment);

  void onCommentFailed(String requestId);
}
