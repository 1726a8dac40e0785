/*
 * Shows one comment's past texts as rows. newInstance packs the comment id, module name and
 * keyboard flag into the arguments, and load fetches the comment by id and passes the texts of its
 * edit history to showRows.
 */
package com.facebook.ufiservices.flyout.history;

import android.os.Bundle;

import com.facebook.R;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.ufiservices.flyout.BaseUFIFragment;
import com.google.common.collect.Lists;

/** The flyout page of a comment's edit history: its texts from the server, the current one first. */
public class CommentEditHistoryFragment extends BaseUFIFragment {
  public static CommentEditHistoryFragment newInstance(String commentId, String moduleName, boolean showKeyboard) {
    // Uses the same moduleName and showKeyboard keys as UFIParamsBuilder, built by hand because
    // that builder has no comment id setter.
    Bundle arguments = new Bundle();
    arguments.putString("commentId", commentId);
    arguments.putString("moduleName", moduleName);
    arguments.putBoolean("showKeyboard", showKeyboard);
    CommentEditHistoryFragment fragment = new CommentEditHistoryFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  protected int getTitle() {
    return R.string.comment_edit_history_title;
  }

  @Override
  protected void load() {
    // Lists.transform gives a lazy view, so getText runs as each row is read.
    fetch(GraphQLRequest.create(new TypedGraphQlQueryString<>("FetchCommentEditHistory", GraphQLComment.class)
            .setParam("comment_id", getArguments().getString("commentId"))),
        comment -> showRows(Lists.transform(comment.getEditHistory(), GraphQLTextWithEntities::getText)));
  }
}
