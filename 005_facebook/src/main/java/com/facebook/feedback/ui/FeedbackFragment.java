/*
 * Shows the feedback of one post inside a flyout container: a header, a comment list backed by
 * CommentAdapter, a comment composer and a footer area. It reads the feedback id and logging
 * parameters from saved state or arguments, builds its views, then asks FeedbackController to load
 * feedback with the header, adapter, composer and itself as listeners. Its own load callbacks
 * drive the loading indicator and the performance markers, and a retry on a failed load reloads
 * through RetryTrigger. User actions in the header, comments and composer become controller calls
 * or new fragments pushed on the parent container.
 */
package com.facebook.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.ClipboardUtil;
import com.facebook.common.util.FindViewUtil;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.fbui.draggable.Direction;
import com.facebook.feedback.abtest.FeedbackExperimentController;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.flyout.FlyoutUtil;
import com.facebook.ufiservices.flyout.UFIContainerFragment;
import com.facebook.ufiservices.flyout.UFIContentFragment;
import com.facebook.ufiservices.flyout.UFIProfileListFragment;
import com.facebook.ufiservices.flyout.UFIReplyFragment;
import com.facebook.ufiservices.flyout.history.CommentEditHistoryFragment;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.util.UfiIntentBuilder;
import com.facebook.widget.OnDrawListenerSet;
import com.facebook.widget.listeners.BaseAnimationListener;
import com.facebook.widget.listview.BetterListView;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.inject.Inject;

public class FeedbackFragment extends FbFragment implements CommentComposerView.Listener,
                                                            CommentView.Listener,
                                                            FeedbackHeaderView.Listener,
                                                            OnFeedbackLoadListener,
                                                            UFIContentFragment {
  /**
   * Assigned by injectFields during onFragmentCreate, not by field injection at construction.
   */
  @Inject FeedbackController feedbackController;
  @Inject FeedbackExperimentController experimentController;
  @Inject UfiPerfUtil perfUtil;
  @Inject FlyoutUtil flyoutUtil;

  BetterListView listView;
  UFIContainerFragment containerFragment;

  /**
   * Set in onFragmentCreate; it stays null if neither flyout params nor a feedback parcelable were
   * supplied.
   */
  private String feedbackId;
  private CommentAdapter commentAdapter;
  private CommentComposerView composerView;
  private FeedbackHeaderView headerView;
  private FeedbackLoadingIndicatorView loadingIndicator;
  private ViewGroup footerContainer;
  private MediaItem mediaItem;
  private FeedbackLoggingParams loggingParams;
  private CommentOrderType commentOrderType = CommentOrderType.DEFAULT_ORDER;
  /**
   * Created with the fragment and passed to the loading indicator on load failure, so a retry
   * calls refreshFeedback.
   */
  private final RetryTrigger retryTrigger = new RetryTrigger(this);
  private AnalyticsTag analyticsTag = AnalyticsTag.MODULE_UNKNOWN;

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    FeedbackFragment.injectDependencies(this);

    // Saved state comes first and arguments are the fallback, which works because
    // onSaveInstanceState copies the arguments into the saved bundle.
    if (savedInstanceState == null) {
      // Falls back to getArguments() when there is no saved state.
      savedInstanceState = getArguments();
    }

    if (savedInstanceState != null) {
      FlyoutParams flyoutParams = savedInstanceState.getParcelable("flyoutParams");
      if (flyoutParams != null) {
        feedbackId = flyoutParams.feedbackId;
        loggingParams = flyoutParams.feedbackLoggingParams;
      }
      // When both are present, the id of the feedback parcelable replaces the id from the flyout
      // params.
      GraphQLFeedback feedback = savedInstanceState.getParcelable("feedback");
      if (feedback != null) {
        feedbackId = feedback.getId();
      }
      String moduleName = savedInstanceState.getString("moduleName");
      if (moduleName != null) {
        analyticsTag = AnalyticsTag.getTagFromString(moduleName);
      }

    }
    // The parent must be a UFIContainerFragment, otherwise this cast throws ClassCastException;
    // animation end and fragment pushes all go through it.
    containerFragment = (UFIContainerFragment) getParentFragment();

    perfUtil.markFragmentCreated();
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    perfUtil.markCreateViewStart();
    View fragmentView = layoutInflater.inflate(R.layout.feedback_fragment_layout, container, false);
    perfUtil.markCreateViewEnd();
    return fragmentView;
  }

  @Override
  public final void onViewCreated(View fragmentView, Bundle savedInstanceState) {
    super.onViewCreated(fragmentView, savedInstanceState);
    perfUtil.markViewCreatedStart();

    listView = (BetterListView) FindViewUtil.findViewById(fragmentView, R.id.feedback_list_view);
    composerView = (CommentComposerView) FindViewUtil.findViewById(fragmentView, R.id.feedback_comment_composer);
    footerContainer = (ViewGroup) FindViewUtil.findViewById(fragmentView, R.id.feedback_footer_container);
    headerView = (FeedbackHeaderView) FindViewUtil.findViewById(fragmentView, R.id.feedback_header_view);
    loadingIndicator =
        (FeedbackLoadingIndicatorView) FindViewUtil.findViewById(fragmentView, R.id.feedback_loading_indicator_view);

    // The adapter is created only once, so its comments survive a destroy and recreation of the
    // view while the fragment lives on.
    if (commentAdapter == null) {
      ArrayNode rankingRequestDebugInfo = loggingParams != null ? loggingParams.trackingCodes : null;
      commentAdapter =
          new CommentAdapter(
              this,
              commentOrderType,
              rankingRequestDebugInfo);
    }
    listView.setAdapter(commentAdapter);
    // The loading indicator serves as the list's empty view, so it is visible while the adapter
    // has no rows.
    listView.setEmptyView(loadingIndicator);
    composerView.setListener(this);
    headerView.setListener(this);
    perfUtil.markViewCreatedEnd();
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    perfUtil.markActivityCreatedStart();
    // The first load starts here, after onViewCreated has set the loading indicator and header
    // view that refreshFeedback uses.
    refreshFeedback();
    perfUtil.markActivityCreatedEnd();
  }

  @Override
  public final void onResume() {
    super.onResume();
    perfUtil.markResumeStart();
    perfUtil.markFlyoutShown();
    perfUtil.markFeedbackShown();
    perfUtil.markResumeEnd();
  }


  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 954 is the request code onAddMediaClicked uses for the media picker, so only that result is
    // handled here.
    if (resultCode == Activity.RESULT_OK
      && requestCode == 954) {
      mediaItem = new MediaItem(data.getData());

      // The composer can be null if the view was destroyed while the picker was open; the item is
      // still kept in mediaItem.
      if (composerView != null) {
        composerView.setMediaItem(mediaItem);
      }
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    perfUtil.markDestroyView();
    // Only the list and composer are released; the header, indicator and footer fields keep their
    // references.
    listView.release();
    listView = null;
    composerView = null;
  }

  /** The arguments are saved as they are, for onFragmentCreate to read back on recreation. */
  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (getArguments() != null) {
      outState.putAll(getArguments());
    }
  }

  /**
   * Uses an empty animation when flyout animations are disabled.
   */
  public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    // With animations enabled and nextAnim of 0, this stays null and no listener is attached, so
    // the container gets no animation-end call from here.
    Animation anim = null;
    if (!flyoutUtil.isAnimationEnabled()) {
      // A zero-length animation is used rather than null so the listener below still tells the
      // container that the content animation ended.
      anim = new Animation(){};
      anim.setDuration(0);
    } else if (nextAnim != 0) {
      anim = AnimationUtils.loadAnimation(getContext(), nextAnim);
    }

    if (anim != null) {
      anim.setAnimationListener(new BaseAnimationListener() {
        @Override public void onAnimationEnd(Animation animation) {
          containerFragment.onContentAnimationEnd();
        }
      });
    }
    return anim;
  }



  @Override
  public final void onFeedbackLoaded(GraphQLFeedback feedback) {
    // The indicator is hidden before the view check because the field is kept after onDestroyView.
    loadingIndicator.hideLoading();
    perfUtil.markFeedbackLoaded();
    // A load that ends after the view is destroyed has no list to wait for.
    if (listView == null) {
      return;
    }
    listView.addOnDrawListener(new OnDrawListenerSet.OnDrawListener() {
      @Override
      public final boolean onDraw() {
        // The rendered marker waits for a draw that has at least one child row, so a draw of an
        // empty list returns false.
        if (listView.getChildCount() > 0) {
          perfUtil.markFeedbackRendered();
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public final void onFeedbackUpdated(GraphQLFeedback feedback) {

    // Cached updates are ignored; only a result from the network records the network and complete
    // markers.
    if (!feedback.isFromCache()) {
      perfUtil.markNetworkFeedbackLoaded();
      perfUtil.markFeedbackComplete();
      if (listView == null) {
        return;
      }
      listView.addOnDrawListener(new OnDrawListenerSet.OnDrawListener() {
        @Override
        public final boolean onDraw() {
          if (listView.getChildCount() > 0) {
            perfUtil.markNetworkFeedbackRendered();
            return true;
          }
          return false;
        }
      });
    }
  }

  @Override
  public final void onFeedbackLoadFailed(ServiceException error) {
    loadingIndicator.showError(error, retryTrigger);
  }

  @Override
  public final void onCommentSubmitted(PendingCommentInputEntry commentInput) {
    // The adapter is the only listener, so it receives both the optimistic comment and the
    // resolved or failed result.
    feedbackController.postComment(commentInput, commentAdapter);
  }

  @Override
  public final void onAddMediaClicked() {
    // Starts the picker with the request code that onActivityResult checks.
    Intent ufiIntent = UfiIntentBuilder.createMediaPickerIntent(getContext());
    startActivityForResult(ufiIntent, 954);
  }

  @Override
  public final boolean isPerfTrackingEnabled() {
    return false;
  }

  @Override
  public final void onFragmentVisible() {
    perfUtil.markFragmentVisible();
  }

  @Override
  public final void onFragmentHidden() {
    perfUtil.markFragmentHidden();
  }

  @Override
  public final boolean canScrollInDirection(float x, float y, Direction direction) {
    boolean handled = false;
    // Touches inside the composer never let the container scroll; outside it, UP is allowed only
    // at the bottom of the list and DOWN only at the top, and other directions return false.
    if (composerView.isPointOutside(x, y)) {
      switch (direction) {
        case UP:
          handled = listView.isAtBottom();
          break;
        case DOWN:
          handled = listView.isAtTop();
          break;
      }
    }

    return handled;
  }

  @Override
  public final View getComposerView() {
    return composerView;
  }

  @Override
  public final void addFooterView(View footerView) {
    if (footerView != null) {
      // remove from any other parent
      if (footerView.getParent() != null) {
        ((ViewGroup)footerView.getParent()).removeView(footerView);
      }
      footerContainer.addView(footerView);
    }
  }

  @Override
  public final String getPerfMarkerName() {
    return "flyout_feedback_animation_perf";
  }

  /* CommentView.Listener and CommentComposerView.Listener APIs */
  @Override
  public final void onLikeClicked(GraphQLFeedback feedback) {
    // The header is the only listener, so it gets both the optimistic toggle and the server result
    // or revert.
    feedbackController.toggleLike(feedback, headerView);
  }

  @Override
  public final void onLikersClicked(GraphQLFeedback feedback) {
    containerFragment.pushFragment(UFIProfileListFragment.newLikersInstance(feedback.getId()));
  }

  @Override
  public final void onEditHistoryClicked(GraphQLComment comment) {
    // Sanity check. Edit history should never be shown for a comment without
    // an ID.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(comment.getId()),
      "Cannot show edit history for comment without an ID");
    containerFragment.pushFragment(
      CommentEditHistoryFragment.newInstance(comment.getId(), analyticsTag.toString(), false));
  }


  @Override
  public final void onCommentLikersClicked(GraphQLComment comment) {
    GraphQLFeedback feedback = comment.getFeedback();
    containerFragment.pushFragment(UFIProfileListFragment.newLikersInstance(feedback.getId()));
  }

  @Override
  public final void onRepliesClicked(GraphQLComment comment) {
    GraphQLFeedback feedback = comment.getFeedback();
    // Sanity check. Replies should never be shown for a comment without an ID.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(feedback.getId()),
      "Cannot show replies for reply without an ID");
    containerFragment.pushFragment(UFIReplyFragment.newInstance(feedback, analyticsTag));
  }

  @Override
  public final void onCopyClicked(GraphQLComment comment) {
    String commentBody = comment.getBody().getText();
    ClipboardUtil.copyText(getContext(), commentBody);
  }

  final void refreshFeedback() {
    loadingIndicator.showLoading();
    // The header, adapter, composer and this fragment all receive every load and update callback,
    // in this order.
    feedbackController.loadFeedback(feedbackId, headerView, commentAdapter, composerView, this);
  }

  /**
   * Resolves the injector from the component's context and fills the fields by hand.
   */
  private static <T extends InjectableComponentWithContext> void injectDependencies(T object) {
    FeedbackFragment.injectFields(object, object.getContext());
  }

  private static void injectFields(Object object, Context context) {
    FbInjector injector = FbInjector.get(context);

    // The object must be a FeedbackFragment, otherwise this cast throws ClassCastException.
    FeedbackFragment fragment = (FeedbackFragment) object;
    fragment.experimentController = FeedbackExperimentController.getInstance(injector);
    fragment.feedbackController = FeedbackController.getInstance(injector);
    fragment.flyoutUtil = FlyoutUtil.getInstance(injector);
    fragment.perfUtil = UfiPerfUtil.getInstance(injector);
  }
}
