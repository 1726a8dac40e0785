package com.facebook.feedback.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLComment;

/** One comment: its author, its text, whether it is still being posted, and a copy button. */
public class CommentView extends LinearLayout {
  /** Told of what the user does with a comment. */
  public interface Listener {
    void onEditHistoryClicked(GraphQLComment comment);

    void onCommentLikersClicked(GraphQLComment comment);

    void onRepliesClicked(GraphQLComment comment);

    void onCopyClicked(GraphQLComment comment);
  }

  private final TextView author;
  private final TextView body;
  private final TextView pendingLabel;
  private GraphQLComment comment;

  public CommentView(Context context, Listener listener) {
    super(context);
    setOrientation(VERTICAL);
    author = addText(context);
    author.setTypeface(Typeface.DEFAULT_BOLD);
    body = addText(context);
    pendingLabel = addText(context);
    pendingLabel.setText(R.string.comment_pending);
    Button copy = new Button(context);
    copy.setText(R.string.comment_copy);
    copy.setOnClickListener(view -> listener.onCopyClicked(comment));
    addView(copy);
  }

  private TextView addText(Context context) {
    TextView text = new TextView(context);
    addView(text);
    return text;
  }

  public void bind(GraphQLComment comment, boolean pending) {
    this.comment = comment;
    author.setText(comment.getAuthor() == null ? null : comment.getAuthor().getName());
    body.setText(comment.getBody() == null ? null : comment.getBody().getText());
    pendingLabel.setVisibility(pending ? VISIBLE : GONE);
  }
}
