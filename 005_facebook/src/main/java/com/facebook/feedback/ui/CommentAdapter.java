/*
 * Backs a list with two runs of comments: those of the loaded feedback first, then the ones posted
 * here that the server has not answered yet. Each feedback load or update replaces the first run
 * wholesale. A posted comment joins the pending run, and when it resolves it moves to the end of
 * the first run. getView marks rows in the pending run as pending.
 */
package com.facebook.feedback.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/** The comment list: the feedback's comments, then those still being posted. */
public class CommentAdapter extends BaseAdapter implements OnFeedbackLoadListener, OnCommentLoadListener {
  private final CommentView.Listener listener;
  private final List<GraphQLComment> comments = new ArrayList<>();
  private final List<GraphQLComment> pending = new ArrayList<>();

  public CommentAdapter(CommentView.Listener listener, CommentOrderType commentOrderType, @Nullable ArrayNode rankingRequestDebugInfo) {
    this.listener = listener;
  }

  @Override
  public void onFeedbackLoaded(GraphQLFeedback feedback) {
    comments.clear();
    comments.addAll(feedback.getComments());
    notifyDataSetChanged();
  }

  @Override
  public void onFeedbackUpdated(GraphQLFeedback feedback) {
    onFeedbackLoaded(feedback);
  }

  @Override
  public void onFeedbackLoadFailed(ServiceException error) {
  }

  @Override
  public void onCommentLoaded(GraphQLComment comment) {
    pending.add(comment);
    notifyDataSetChanged();
  }

  /** The server's comment takes the place of the pending one that it was posted as. */
  @Override
  public void onCommentResolved(@Nullable GraphQLComment comment) {
    if (comment != null) {
      // The match is the pending entry's id against the server comment's client id, so a pending
      // comment must carry its client id as its id; with no match nothing is removed.
      pending.removeIf(posted -> posted.getId().equals(comment.getClientId()));
      // Dropping any copy with the same server id first keeps a repeated resolve, or a feedback
      // update that already held the comment, from listing it twice.
      comments.removeIf(shown -> shown.getId().equals(comment.getId()));
      comments.add(comment);
      notifyDataSetChanged();
    }
  }

  @Override
  public void onCommentFailed(String requestId) {
    pending.removeIf(posted -> posted.getId().equals(requestId));
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return comments.size() + pending.size();
  }

  @Override
  public GraphQLComment getItem(int position) {
    // Example: with 3 loaded and 2 pending, position 4 maps to pending index 4 - 3 = 1.
    return position < comments.size() ? comments.get(position) : pending.get(position - comments.size());
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is rebound in place; the cast holds because this adapter only ever creates
    // CommentView rows.
    CommentView view = convertView != null ? (CommentView) convertView : new CommentView(parent.getContext(), listener);
    view.bind(getItem(position), position >= comments.size());
    return view;
  }
}
