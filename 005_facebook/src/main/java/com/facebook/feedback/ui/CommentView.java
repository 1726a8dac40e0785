/*
 * Renders one comment as a vertical stack: bold author name, body text, an optional photo, a
 * pending label, and a row of buttons for likers, replies, edit history and copy. The view is
 * built once and reused, and bind swaps in each new comment. The click handlers read the comment
 * field at click time, so a recycled view reports the comment it last bound to the listener given
 * at construction.
 */
package com.facebook.feedback.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * One comment: its author, its text and photo, whether it is still being posted, and buttons for
 * its likers, its replies, its edit history (once edited) and copying it.
 */
public class CommentView extends LinearLayout {
  /** Told of what the user does with a comment. */
  public interface Listener {
    void onEditHistoryClicked(GraphQLComment comment);

    void onCommentLikersClicked(GraphQLComment comment);

    void onRepliesClicked(GraphQLComment comment);

    void onCopyClicked(GraphQLComment comment);
  }

  /**
   * Shared by every instance and passed with each photo load.
   */
  private static final CallerContext CALLER_CONTEXT = new CallerContext(CommentView.class, "ufi");
  private final TextView author;
  private final TextView body;
  private final SimpleDrawableHierarchyView photo;
  private final TextView pendingLabel;
  private final Button likers;
  private final Button replies;
  private final Button edited;
  /**
   * Set by bind; before the first bind a click passes null to the listener.
   */
  private GraphQLComment comment;

  public CommentView(Context context, Listener listener) {
    super(context);
    setOrientation(VERTICAL);
    author = addText(context);
    author.setTypeface(Typeface.DEFAULT_BOLD);
    body = addText(context);
    photo = new SimpleDrawableHierarchyView(context);
    addView(photo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    pendingLabel = addText(context);
    pendingLabel.setText(R.string.comment_pending);
    LinearLayout actions = new LinearLayout(context);
    addView(actions);
    // The lambdas capture the field, not its value, so they follow each later bind.
    likers = addButton(actions, () -> listener.onCommentLikersClicked(comment));
    replies = addButton(actions, () -> listener.onRepliesClicked(comment));
    edited = addButton(actions, () -> listener.onEditHistoryClicked(comment));
    edited.setText(R.string.comment_edited);
    // The copy button's reference is not kept because bind never changes it.
    addButton(actions, () -> listener.onCopyClicked(comment)).setText(R.string.comment_copy);
  }

  private TextView addText(Context context) {
    TextView text = new TextView(context);
    addView(text);
    return text;
  }

  /**
   * Static because it adds the button to the given row, not to this view.
   */
  private static Button addButton(LinearLayout row, Runnable onClick) {
    Button button = new Button(row.getContext());
    button.setOnClickListener(view -> onClick.run());
    row.addView(button);
    return button;
  }

  public void bind(GraphQLComment comment, boolean pending) {
    this.comment = comment;
    // A missing author, body or photo clears the old value, so a reused view shows nothing left
    // from its last comment.
    author.setText(comment.getAuthor() == null ? null : comment.getAuthor().getName());
    body.setText(comment.getBody() == null ? null : comment.getBody().getText());
    photo.setImageURI(comment.getPhoto() == null ? null : Uri.parse(comment.getPhoto().getUri()), CALLER_CONTEXT);
    // The adapter passes true for rows past the loaded comments, that is, those still being
    // posted.
    pendingLabel.setVisibility(pending ? VISIBLE : GONE);
    GraphQLFeedback feedback = comment.getFeedback();
    // Likers and replies need the comment's own feedback; without it both are hidden, and their
    // stale text stays unseen.
    likers.setVisibility(feedback == null ? GONE : VISIBLE);
    replies.setVisibility(feedback == null ? GONE : VISIBLE);
    if (feedback != null) {
      // The count both picks the plural form and fills the number, so 1 gives the singular string
      // with 1 in it.
      likers.setText(getResources().getQuantityString(R.plurals.feedback_like_count, feedback.getLikeCount(), feedback.getLikeCount()));
      // Replies are counted from the comments list in the feedback, not from a stored total.
      int count = feedback.getComments().size();
      replies.setText(getResources().getQuantityString(R.plurals.comment_reply_count, count, count));
    }
    edited.setVisibility(comment.isEdited() ? VISIBLE : GONE);
  }
}
