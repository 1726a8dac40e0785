/*
 * Coordinates loading, liking and commenting for a feedback stream and fans each result out to the
 * listener arrays its callers pass in. A feedback load goes through a prefetch consumer that
 * reports an initial load and later updates on the UI thread. Liking and posting a comment first
 * give an optimistic result to the first listener, then submit a future through the tasks manager.
 * The callback for that future either delivers the server result or reverts and reports the
 * failure. A failed comment post also re-fetches the comment and shows errors through a shared
 * dialog-or-toast path.
 */
package com.facebook.feedback.ui;

import com.facebook.R;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.prefetch.GraphQLPrefetchConsumer;
import com.facebook.api.prefetch.GraphQLPrefetchConsumerProvider;
import com.facebook.api.ufiservices.FeedbackPrefetchPolicy;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.futures.DelayedAbstractDisposableFutureCallback;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.groups.treehouse.app.ErrorDialogBuilderMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.cache.UFIGraphQLActorCache;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ufiservices.util.OptimisticCommentFactory;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/*
 * Controller to handle business logic for a feedback stream.
 * e.g. loading and mutating feedback.
 */
@Singleton
public class FeedbackController {
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully constructed controller
   * to other threads.
   */
  private static volatile FeedbackController instance;
  private final Executor uiExecutor;
  private final ErrorDialogBuilder errorDialogBuilder;
  private final ErrorMessageGenerator errorMessageGenerator; 
  private final GraphQLPrefetchConsumer prefetchConsumer;
  private final FeedbackGraphQLGenerator graphQLGenerator;
  private final FeedbackLoader feedbackLoader;
  private final TasksManager tasksManager;
  private final Toaster toaster;
  private final FeedbackMutator feedbackMutator;
  private final GraphQLActorCache actorCache;
  private final OptimisticCommentFactory commentFactory;
  private final UFIFuturesGenerator futuresGenerator;

  /**
   * Pulls every dependency from the given injector in the constructor's parameter order;
   * getInstance calls it while the singleton scope is entered.
   */
  private static FeedbackController createInstance(InjectorLike injector) {
    return new FeedbackController(
        ErrorDialogBuilderMethodAutoProvider.getInstance(injector),
        ErrorMessageGenerator.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        FeedbackGraphQLGenerator.getInstance(injector),
        FeedbackLoader.getInstance(injector),
        FeedbackMutator.getInstance(injector),
        FeedbackPrefetchPolicy.getInstance(injector),
        UFIGraphQLActorCache.getInstance(injector),
        injector.getInstance(GraphQLPrefetchConsumerProvider.class),
        OptimisticCommentFactory.getInstance(injector),
        TasksManager.getInstance(injector),
        Toaster.getInstance(injector),
        UFIFuturesGenerator.getInstance(injector));
  }

  /**
   * Returns the singleton instance, creating it inside the singleton scope on first use.
   */
  public static FeedbackController getInstance(@Nullable InjectorLike injector) {
    // The unsynchronized check avoids taking the lock once the instance exists; the second check
    // under the lock stops two racing threads from both creating it.
    if (instance == null) {
      synchronized (FeedbackController.class) {
        // With no instance yet and a null injector nothing is created, so this method returns
        // null.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.getInstance();
          byte previousScopes = scopeSet.enterDefaultScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // The application injector is used rather than the caller's, so the singleton does
              // not depend on the scope of whichever injector created it first.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            // Scopes are exited in reverse order of entry, and the finally blocks restore them
            // even if construction throws.
            scopeSet.exitScope(previousScopes);
          }
        }
      }
    }
    return instance;
  }
  
  @Inject
  public FeedbackController(
      ErrorDialogBuilder errorDialogBuilder,
      ErrorMessageGenerator errorMessageGenerator,
      @ForUiThread Executor uiExecutor,
      FeedbackGraphQLGenerator graphQLGenerator,
      FeedbackLoader feedbackLoader,
      FeedbackMutator feedbackMutator,
      FeedbackPrefetchPolicy feedbackPrefetchPolicy,
      GraphQLActorCache actorCache,
      GraphQLPrefetchConsumerProvider prefetchConsumerProvider,
      OptimisticCommentFactory commentFactory,
      TasksManager tasksManager,
      Toaster toaster,
      UFIFuturesGenerator futuresGenerator
  ) {
    this.errorDialogBuilder = errorDialogBuilder;
    this.errorMessageGenerator = errorMessageGenerator;
    this.graphQLGenerator = graphQLGenerator;
    this.feedbackLoader = feedbackLoader;
    this.feedbackMutator = feedbackMutator;
    this.actorCache = actorCache;
    this.commentFactory = commentFactory;
    // The prefetch consumer is built once here from the prefetch policy, so every loadFeedback
    // call shares the same consumer.
    this.prefetchConsumer = prefetchConsumerProvider.get(feedbackPrefetchPolicy);
    this.uiExecutor = uiExecutor;
    this.tasksManager = tasksManager;
    this.toaster = toaster;
    this.futuresGenerator = futuresGenerator;
  }
  
  /**
   * Loads the feedback by feedback id, and passes the response into the callback once loaded.
   */
  public final void loadFeedback(
      final String feedbackId, 
      final OnFeedbackLoadListener... listeners) {
    
    // Construct the FutureCallback instances that runs on the UI thread, which will be
    // called by the prefetch consumer in the callback.
    DelayedAbstractDisposableFutureCallback<GraphQLFeedback> loadedOnUiThreadCallback = 
        new DelayedAbstractDisposableFutureCallback<GraphQLFeedback>(){
          // Every listener receives the same result, in the order the varargs were passed.
          @Override
          protected void onSuccessOnUiThread(@Nullable GraphQLFeedback result) {
            for (OnFeedbackLoadListener listener : listeners) {
              listener.onFeedbackLoaded(result);
            }
          }

          // A failed load reaches every listener as a ServiceException.
          @Override
          protected void onFailureOnUiThread(Throwable error) {
            for (OnFeedbackLoadListener listener : listeners) {
              listener.onFeedbackLoadFailed(ServiceException.forException(error));
            }
          }
    };
   
    // Only success is handled for updates, so no listener method is called from this callback when
    // an update fails.
    DelayedAbstractDisposableFutureCallback<GraphQLFeedback> updatedOnUiThreadCallback = 
        new DelayedAbstractDisposableFutureCallback<GraphQLFeedback>(){
          @Override
          protected void onSuccessOnUiThread(@Nullable GraphQLFeedback result) {
            for (OnFeedbackLoadListener listener : listeners) {
              listener.onFeedbackUpdated(result);
            }
          }
    };
    loadedOnUiThreadCallback.delay();
    updatedOnUiThreadCallback.delay();
    
    // The load callback reports the initial result through onFeedbackLoaded and the update
    // callback reports later results through onFeedbackUpdated, both on the UI executor.
    prefetchConsumer.consume(
        feedbackId, loadedOnUiThreadCallback, updatedOnUiThreadCallback, uiExecutor);
  }

  /**
   * Posts a comment optimistically: the first listener shows a local comment at once, then the
   * server result or failure reaches every listener through PostCommentCallback, keyed by a fresh
   * UUID.
   */
  public final void postComment(
      final PendingCommentInputEntry commentInput,
      final OnCommentLoadListener... listeners) {
    // Generate a unique id for client side request tracking
    String uuid = SafeUUIDGenerator.generate().toString();

    // Generate a cached comment instance to be returned to the listeners as first step
    GraphQLComment cachedComment = commentFactory.createOptimisticComment(uuid, 
        actorCache.getViewerAsActor(), commentInput);

    // Only the first listener receives the optimistic comment, so at least one listener is
    // required; an empty array throws ArrayIndexOutOfBoundsException.
    listeners[0].onCommentLoaded(cachedComment);

    // Build graphql service request parameters
    AddCommentParams.Builder params = AddCommentParams.newBuilder()
        .setFeedbackId(commentInput.feedbackId)
        .setText(commentInput.text)
        .setMediaItem(commentInput.mediaItem)
        .setOptimisticComment(cachedComment)
        .setFeedbackLoggingParams(null)
        .setClientId(uuid);

    // Generate service request and request callback
    ListenableFuture<GraphQLComment> future =
        futuresGenerator.addComment(uuid, commentInput, params);
    // The UUID is used as the client id, the task key suffix and the request id reported on
    // failure, which ties all three to one post.
    FutureCallback<GraphQLComment> postCommentCallback = 
        new PostCommentCallback(uuid, commentInput, listeners, cachedComment);

    // Submit service request and register callback
    tasksManager.startTask("post_comment_" + uuid,
        Callables.returning(future), postCommentCallback);
  }
  
  // Handle like/unlike on graphql feedback
  public final void toggleLike(
      final GraphQLFeedback feedback,
      final OnFeedbackLoadListener... listeners) {
    // The mutator returns the toggled copy that is shown optimistically, while the original
    // feedback is kept for reverting on failure.
    final GraphQLFeedback cachedFeedback = 
        feedbackMutator.toggleLike(feedback, actorCache.getViewerAsActor());
    
    // As in postComment, only the first listener gets the optimistic state and an empty listener
    // array throws.
    listeners[0].onFeedbackLoaded(cachedFeedback);

    // Liked is read from the toggled copy, so it asks for the new state; for example, if the
    // viewer did not like the post, the cached copy reports liked and true is sent.
    TogglePostLikeParams params = TogglePostLikeParams.newBuilder()
        .setFeedbackLoggingParams(null)
        .setFeedback(cachedFeedback)   
        .setLiked(cachedFeedback.getDoesViewerLike())
        .setActor(actorCache.getViewerAsActor())
        .build();
    ListenableFuture<GraphQLFeedback> future = graphQLGenerator.toggleLike(params);
    
    FutureCallback<GraphQLFeedback> toggleLikeCallback = new FutureCallback<GraphQLFeedback>() {
      @Override
      public void onSuccess(GraphQLFeedback result) {
        for (OnFeedbackLoadListener listener : listeners) {
          listener.onFeedbackUpdated(result);
        }
      }
      
      @Override
      public void onFailure(Throwable t) {
        // Failure hands every listener the feedback from before the toggle through
        // onFeedbackLoaded, which undoes the optimistic like.
        for (OnFeedbackLoadListener listener : listeners) {
          listener.onFeedbackLoaded(feedback);
        }
      }
    };
    
    // Unlike the comment tasks, this task key is the same for every toggle.
    tasksManager.startTask("toggle_like", Callables.returning(future), toggleLikeCallback);
  }
  
  /**
   * Fetches a comment from the server by its legacy id.
   */
  private void fetchLegacyComment(
      final String requestId,
      final String legacyCommentId,
      final String commentOrderType,
      final OnCommentLoadListener... listeners) {
    
    // Resolves a comment whose post result is unknown; success and failure are both reported to
    // every listener, and failures also go through showError.
    ListenableFuture<GraphQLComment> commentFuture =
        feedbackLoader.fetchComment(legacyCommentId, commentOrderType);
    FutureCallback<GraphQLComment> fetchCommentCallback = new FutureCallback<GraphQLComment>() {
      @Override
      public void onSuccess(@Nullable GraphQLComment comment) {
        for (OnCommentLoadListener listener : listeners) {
          listener.onCommentResolved(comment);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        // Only ServiceException failures produce a dialog or toast; any other throwable just
        // reaches the listeners.
        if (t instanceof ServiceException) {
          showError((ServiceException) t);
        }
        
        for (OnCommentLoadListener listener : listeners) {
          listener.onCommentFailed(requestId);
        }
      }
    };
    
    tasksManager.startTask("fetch_legacy_comment_" + legacyCommentId,
        Callables.returning(commentFuture), fetchCommentCallback);    
  }
 
  /**
   * Sentry blocks get a titled dialog, other errors get a toast unless they are connection
   * failures, and connection failures show nothing here.
   */
  private void showError(ServiceException error) {
    String errorMessage = errorMessageGenerator.getErrorMessage(
        error, true, true);
    if (ErrorMessageGenerator.isSentryBlock(error)) {
      errorDialogBuilder.setTitle(R.string.sentry_block_title).setMessage(errorMessage).show();
    } else if (error.getErrorCode() != ErrorCode.CONNECTION_FAILURE) {
      // Connection failures get no toast
      toaster.show(new ToastBuilder(errorMessage));
    }
  }

  /**
   * Holds the state of one comment post so the asynchronous result can be matched to its
   * optimistic comment and request id.
   */
  private class PostCommentCallback implements FutureCallback<GraphQLComment> {
    private final String requestId;
    private final PendingCommentInputEntry pendingCommentInput;
    private final OnCommentLoadListener[] listeners;
    private final GraphQLComment cachedComment;
    
    private PostCommentCallback(String requestId, 
        PendingCommentInputEntry pendingCommentInput,
        OnCommentLoadListener[] listeners,
        GraphQLComment cachedComment) {
      this.requestId = requestId;
      this.pendingCommentInput = pendingCommentInput;
      this.listeners = listeners;
      this.cachedComment = cachedComment;
    }
    
    @Override
    public void onSuccess(@Nullable GraphQLComment comment) {  
      // The server comment reaches every listener, not just the first one that showed the
      // optimistic copy.
      for (OnCommentLoadListener listener : listeners) {
        listener.onCommentResolved(comment);
      }
    }
    
    @Override
    public void onFailure(Throwable t) {
      if (t instanceof ServiceException) {
        showError((ServiceException) t);
      }
      
      // Remove cached comment from comment listeners
      for (OnCommentLoadListener listener : listeners) {
        listener.onCommentFailed(requestId);
      }
      
      // The comment may have been posted without a valid response, so fetch it
      // to resolve its state.
      fetchLegacyComment(cachedComment.getId(), requestId,
          CommentOrderType.DEFAULT_ORDER.toString(), listeners);
    }
  }
}
