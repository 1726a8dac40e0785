/*
 * Shows the story's like count and a like check box, hidden until feedback first arrives. Each
 * load or update stores the feedback, refreshes the count text and checked state, and makes the
 * row visible. Taps hand the stored feedback to the listener that the host sets with setListener.
 */
package com.facebook.feedback.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * The top of the flyout, once the feedback has loaded: how many like the story (a tap shows who),
 * and the like button.
 */
public class FeedbackHeaderView extends LinearLayout implements OnFeedbackLoadListener {
  /** Told of a tap on the like button or on the likes. */
  public interface Listener {
    void onLikeClicked(GraphQLFeedback feedback);

    void onLikersClicked(GraphQLFeedback feedback);
  }

  private final TextView likeCount;
  private final CheckBox likeButton;
  private Listener listener;
  private GraphQLFeedback feedback;

  public FeedbackHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Hidden at first so no empty count or unchecked box shows before the feedback loads.
    setVisibility(GONE);
    likeCount = new TextView(context);
    likeCount.setOnClickListener(view -> listener.onLikersClicked(feedback));
    addView(likeCount, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    likeButton = new CheckBox(context);
    likeButton.setText(R.string.feedback_like);
    likeButton.setOnClickListener(view -> listener.onLikeClicked(feedback));
    addView(likeButton);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onFeedbackLoaded(GraphQLFeedback feedback) {
    this.feedback = feedback;
    int likes = feedback.getLikeCount();
    likeCount.setText(getResources().getQuantityString(R.plurals.feedback_like_count, likes, likes));
    // The box takes the server's state; after a tap the listener is told, and the next update sets
    // the box again.
    likeButton.setChecked(feedback.getDoesViewerLike());
    setVisibility(VISIBLE);
  }

  @Override
  public void onFeedbackUpdated(GraphQLFeedback feedback) {
    onFeedbackLoaded(feedback);
  }

  @Override
  public void onFeedbackLoadFailed(ServiceException error) {
  }
}
