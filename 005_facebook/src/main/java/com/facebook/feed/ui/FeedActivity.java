/*
 * onCreate sets up the feed list, its adapter and its listeners, then fetches the first twenty
 * stories and hands them to the adapter. The part definition, ViewBindingsMap, events stream,
 * gatekeeper and scroll handler are looked up while this activity's context scope is entered. The
 * scroll manager and recycle callback come from the plain injector. A failed load shows an error
 * with a retry that runs loadStories again.
 */
package com.facebook.feed.ui;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.util.TriState;
import com.facebook.feed.rows.core.MultipleRowsScrollHandler;
import com.facebook.feed.rows.core.MultipleRowsStoriesAdapter;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.sections.attachments.TranscodedAnimatedImageShareAttachmentPartDefinition;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.imagepipeline.concurrent.WaitIfScrollingManager;
import com.facebook.inject.ContextScope;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.google.common.collect.ImmutableList;

/**
 * The news feed: the server's stories as the rows that the feed's part definitions make of them.
 * The list publishes scroll events on this screen's events stream and unbinds the rows it recycles.
 */
public class FeedActivity extends Activity {
  /**
   * Read once in onCreate; only TriState.YES turns on the diagnostics wrapper, so NO and an unset
   * value both leave it off.
   */
  public static final String VIEW_DIAGNOSTICS_GK = "feed_view_diagnostics";
  private FbInjector injector;
  private MultipleRowsStoriesAdapter adapter;
  private BetterListView list;
  private LoadingIndicatorView loadingIndicator;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feed_activity);
    injector = FbInjector.get(this);
    list = findViewById(R.id.feed_list);
    loadingIndicator = findViewById(R.id.feed_loading_indicator);
    InjectorThreadStack stack = injector.getInjectorThreadStack();
    // Entering the scope makes stack.getCurrentInjector() resolve objects for this activity. The
    // finally block leaves the scope even if a lookup throws.
    injector.getInstance(ContextScope.class).enterContext(this, stack);
    try {
      InjectorLike scoped = stack.getCurrentInjector();
      adapter = new MultipleRowsStoriesAdapter(this,
          ImmutableList.of(TranscodedAnimatedImageShareAttachmentPartDefinition.getInstance(scoped)),
          ViewBindingsMap.getInstance(scoped), EventsStream.getInstance(scoped),
          GatekeeperUtil.getInstance(scoped).getTriState(VIEW_DIAGNOSTICS_GK) == TriState.YES);
      list.addScrollListener(MultipleRowsScrollHandler.getInstance(scoped));
    } finally {
      ContextScope.exitContext(stack);
    }
    // Added after exitContext, so these two come from the unscoped injector.
    list.addScrollListener(WaitIfScrollingManager.getInstance(injector));
    list.setRecyclerListener(MultipleRowsStoriesRecycleCallback.getInstance(injector).getRecyclerListener());
    // The adapter is attached before loading, so the list stays empty until handleSuccess calls
    // setStories.
    list.setAdapter(adapter);
    loadStories();
  }

  private void loadStories() {
    loadingIndicator.notifyLoadingStarted();
    TypedGraphQlQueryString<GraphQLStorySet> query = new TypedGraphQlQueryString<>("NewsFeedQuery", GraphQLStorySet.class);
    TasksManager.getInstance(injector).startTask("news_feed",
        () -> GraphQLQueryExecutor.getInstance(injector).execute(GraphQLRequest.create(query.setParam("first", 20))),
        new AbstractDisposableFutureCallback<GraphQLResult<GraphQLStorySet>>() {
          @Override
          protected void handleSuccess(GraphQLResult<GraphQLStorySet> result) {
            loadingIndicator.notifyLoadingFinished();
            // Replaces every row with the returned stories' rows; the indicator is marked finished
            // first.
            adapter.setStories(result.getData().getStories().getNodes());
          }

          @Override
          protected void handleFailure(Throwable error) {
            // The retry restarts the indicator and sends the same query again.
            loadingIndicator.notifyLoadingFailed(getString(R.string.feed_load_failed), FeedActivity.this::loadStories);
          }
        });
  }

  /** Unbinds the rows shown, which lets go of their players. */
  @Override
  protected void onDestroy() {
    // Only the children still attached are handled here, each through the recycle callback's
    // recycle method.
    for (int i = 0; i < list.getChildCount(); i++) {
      MultipleRowsStoriesRecycleCallback.getInstance(injector).recycle(list.getChildAt(i));
    }
    super.onDestroy();
  }
}
