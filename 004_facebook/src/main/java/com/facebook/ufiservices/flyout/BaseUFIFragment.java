package com.facebook.ufiservices.flyout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.ui.keyboard.CustomKeyboardLayout;
import com.facebook.common.util.FindViewUtil;
import com.facebook.feedback.ui.CommentComposerView;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.FbInjector;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A flyout page whose rows come from the server. What arrives while the page's entry animation
 * runs is held until the animation has ended; when the keyboard covers the page, its last row is
 * brought into view.
 */
public abstract class BaseUFIFragment extends FbFragment {
  /** Knows whether the page's animation is running. */
  static class AnimationHandler {
    boolean animating;

    void onAnimationStarted() {
      animating = true;
    }

    void onAnimationFinished() {
      animating = false;
    }
  }

  final AnimationHandler animationHandler = new AnimationHandler();
  private final List<Runnable> pendingWork = new ArrayList<>();
  protected BetterListView listView;
  protected LoadingIndicatorView loadingIndicator;
  protected CommentComposerView composerView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    CustomKeyboardLayout view = (CustomKeyboardLayout) inflater.inflate(R.layout.ufi_list_fragment_layout, container, false);
    view.setOnCoverListener(new BaseUFIFragment$25(this));
    ((TextView) FindViewUtil.findViewById(view, R.id.ufi_title)).setText(getTitle());
    listView = (BetterListView) FindViewUtil.findViewById(view, R.id.ufi_list_view);
    loadingIndicator = (LoadingIndicatorView) FindViewUtil.findViewById(view, R.id.ufi_loading_indicator_view);
    composerView = (CommentComposerView) FindViewUtil.findViewById(view, R.id.ufi_comment_composer);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    load();
  }

  protected abstract int getTitle();

  /** Starts loading the page's rows, once its view exists. */
  protected abstract void load();

  /** Fetches the request's answer and hands it to show, after the animation; a failure offers retry. */
  protected <T> void fetch(GraphQLRequest<T> request, Consumer<T> show) {
    FbInjector injector = FbInjector.get(getContext());
    loadingIndicator.notifyLoadingStarted();
    Futures.addCallback(GraphQLQueryExecutor.getInstance(injector).execute(request), new FutureCallback<GraphQLResult<T>>() {
      @Override
      public void onSuccess(GraphQLResult<T> result) {
        runAfterAnimation(() -> {
          loadingIndicator.notifyLoadingFinished();
          show.accept(result.getData());
        });
      }

      @Override
      public void onFailure(Throwable error) {
        runAfterAnimation(() -> loadingIndicator.notifyLoadingFailed(
            loadingIndicator.getContext().getString(R.string.generic_something_went_wrong), () -> fetch(request, show)));
      }
    }, FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /** Shows the rows as lines of text. */
  protected void showRows(List<String> rows) {
    listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, rows));
  }

  /** With flyout animations off the animation takes no time, so that its end still comes. */
  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    Animation animation = null;
    if (!FlyoutUtil.getInstance(FbInjector.get(getContext())).isAnimationEnabled()) {
      animation = new AlphaAnimation(1, 1);
    } else if (nextAnim != 0) {
      animation = AnimationUtils.loadAnimation(getContext(), nextAnim);
    }
    if (animation != null) {
      animationHandler.onAnimationStarted();
      animation.setAnimationListener(new BaseUFIFragment$5(this));
    }
    return animation;
  }

  /** Runs the work now, or, while the animation runs, once it has ended. */
  protected void runAfterAnimation(Runnable work) {
    if (animationHandler.animating) {
      pendingWork.add(work);
    } else {
      work.run();
    }
  }

  boolean hasPendingWork() {
    return !pendingWork.isEmpty();
  }

  void doPendingWork() {
    List<Runnable> work = new ArrayList<>(pendingWork);
    pendingWork.clear();
    work.forEach(Runnable::run);
  }

  /** The keyboard covers the page: its last row is brought into view. */
  void handleKeyboardCover() {
    listView.setSelection(listView.getCount() - 1);
  }
}
