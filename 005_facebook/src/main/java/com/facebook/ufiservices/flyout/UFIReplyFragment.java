/*
 * Shows the replies to one comment as a flyout page. load attaches a reusable CommentAdapter and
 * the composer to this page, then fetches the comment's feedback from the network and passes it to
 * both. The comment views and the composer call back into the listener methods. These post
 * comments through FeedbackController, pick a photo through an activity that returns a result, and
 * push likers, nested replies or edit history pages onto the parent container.
 */
package com.facebook.ufiservices.flyout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.FeedbackPrefetchPolicy;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.common.util.ClipboardUtil;
import com.facebook.feedback.ui.CommentAdapter;
import com.facebook.feedback.ui.CommentComposerView;
import com.facebook.feedback.ui.CommentView;
import com.facebook.feedback.ui.FeedbackController;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.flyout.history.CommentEditHistoryFragment;
import com.facebook.ufiservices.util.UfiIntentBuilder;

/** The reply flyout: a comment's replies, the comments on its own feedback, and a box to write one. */
public class UFIReplyFragment extends BaseUFIFragment implements CommentView.Listener, CommentComposerView.Listener {
  /**
   * Made on the first load and reused by later ones.
   */
  private CommentAdapter commentAdapter;

  /** The replies to the comment with this feedback, the keyboard down. */
  public static UFIReplyFragment newInstance(GraphQLFeedback feedback, AnalyticsTag analyticsTag) {
    UFIReplyFragment fragment = new UFIReplyFragment();
    // The keyboard flag is stored as false, so a page made here never gives the composer focus on
    // load.
    fragment.setArguments(new UFIParamsBuilder().setShowKeyboard(false).setAnalyticsTag(analyticsTag).setFeedback(feedback).build());
    return fragment;
  }

  @Override
  protected int getTitle() {
    return R.string.ufi_replies_title;
  }

  @Override
  protected void load() {
    if (commentAdapter == null) {
      commentAdapter = new CommentAdapter(this, CommentOrderType.DEFAULT_ORDER, null);
    }
    listView.setAdapter(commentAdapter);
    composerView.setListener(this);
    composerView.setVisibility(View.VISIBLE);
    if (getArguments().getBoolean("showKeyboard")) {
      composerView.requestFocus();
    }
    // Needs the feedback argument; without it, feedback is null and getId throws.
    GraphQLFeedback feedback = getArguments().getParcelable("feedback");
    // The loaded feedback goes to both the list and the composer.
    fetch(FeedbackPrefetchPolicy.getInstance(FbInjector.get(getContext())).createRequest(feedback.getId(), GraphQLCachePolicy.NETWORK_ONLY),
        replies -> {
          commentAdapter.onFeedbackLoaded(replies);
          composerView.onFeedbackLoaded(replies);
        });
  }

  @Override
  public void onCommentSubmitted(PendingCommentInputEntry commentInput) {
    FeedbackController.getInstance(FbInjector.get(getContext())).postComment(commentInput, commentAdapter);
  }

  @Override
  public void onAddMediaClicked() {
    // 954 is checked again in onActivityResult to recognise this picker's answer.
    startActivityForResult(UfiIntentBuilder.createMediaPickerIntent(getContext()), 954);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled picks and other requests are ignored; only an OK result for 954 attaches the
    // returned URI as the composer's media item.
    if (resultCode == Activity.RESULT_OK && requestCode == 954) {
      composerView.setMediaItem(new MediaItem(data.getData()));
    }
  }

  @Override
  public void onCommentLikersClicked(GraphQLComment comment) {
    container().pushFragment(UFIProfileListFragment.newLikersInstance(comment.getFeedback().getId()));
  }

  @Override
  public void onRepliesClicked(GraphQLComment comment) {
    // Opens a nested reply page for the reply itself, carrying this page's module name through
    // AnalyticsTag.
    container().pushFragment(newInstance(comment.getFeedback(), AnalyticsTag.getTagFromString(getArguments().getString("moduleName"))));
  }

  @Override
  public void onEditHistoryClicked(GraphQLComment comment) {
    // Passes the module name string on unchanged, with the keyboard flag false.
    container().pushFragment(CommentEditHistoryFragment.newInstance(comment.getId(), getArguments().getString("moduleName"), false));
  }

  @Override
  public void onCopyClicked(GraphQLComment comment) {
    ClipboardUtil.copyText(getContext(), comment.getBody().getText());
  }

  private UFIContainerFragment container() {
    // The page must sit inside a UFIContainerFragment; any other parent makes this cast throw
    // ClassCastException.
    return (UFIContainerFragment) getParentFragment();
  }
}
