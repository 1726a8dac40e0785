package com.facebook.feedback.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;

/**
 * The comment box under the list, for the loaded feedback: a text field, the attached photo, a
 * button to attach one and a post button.
 */
public class CommentComposerView extends LinearLayout implements OnFeedbackLoadListener {
  /** Told of a comment to post, and of a wish to attach media. */
  public interface Listener {
    void onCommentSubmitted(PendingCommentInputEntry commentInput);

    void onAddMediaClicked();
  }

  private final EditText text;
  private final SimpleDrawableHierarchyView thumbnail;
  private Listener listener;
  private String feedbackId;
  private MediaItem mediaItem;

  public CommentComposerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    text = new EditText(context);
    text.setHint(R.string.comment_composer_hint);
    addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    thumbnail = new SimpleDrawableHierarchyView(context);
    addView(thumbnail);
    Button attach = new Button(context);
    attach.setText(R.string.comment_composer_photo);
    attach.setOnClickListener(view -> listener.onAddMediaClicked());
    addView(attach);
    Button post = new Button(context);
    post.setText(R.string.comment_composer_post);
    post.setOnClickListener(view -> submit());
    addView(post);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /** The photo to send with the comment, shown beside the text; null for none. */
  public void setMediaItem(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
    thumbnail.setImageURI(mediaItem == null ? null : mediaItem.getUri(), new CallerContext(CommentComposerView.class, "ufi"));
  }

  /** Whether the point, in screen coordinates, lies outside this view. */
  public boolean isPointOutside(float x, float y) {
    Rect shown = new Rect();
    return !getGlobalVisibleRect(shown) || !shown.contains((int) x, (int) y);
  }

  private void submit() {
    String comment = text.getText().toString().trim();
    if (feedbackId != null && !comment.isEmpty()) {
      listener.onCommentSubmitted(new PendingCommentInputEntry(feedbackId, comment, mediaItem));
      text.setText(null);
      setMediaItem(null);
    }
  }

  @Override
  public void onFeedbackLoaded(GraphQLFeedback feedback) {
    feedbackId = feedback.getId();
  }

  @Override
  public void onFeedbackUpdated(GraphQLFeedback feedback) {
    onFeedbackLoaded(feedback);
  }

  @Override
  public void onFeedbackLoadFailed(ServiceException error) {
  }
}
