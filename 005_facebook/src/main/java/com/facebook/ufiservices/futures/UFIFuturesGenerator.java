/*
 * Posts new comments as a GraphQL AddComment mutation. addComment builds the parameters on the
 * calling thread. Then, on the common ForkJoinPool, it reads any attached photo into Base64 and
 * runs the request through the executor. The future it returns is wrapped by
 * FeedbackLoader.dataOf.
 */
package com.facebook.ufiservices.futures;

import android.content.Context;
import android.util.Base64;

import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ForkJoinPool;

/** Sends comment mutations to the server. */
public class UFIFuturesGenerator {
  private final GraphQLQueryExecutor executor;
  private final Context context;

  UFIFuturesGenerator(GraphQLQueryExecutor executor, Context context) {
    this.executor = executor;
    this.context = context;
  }

  public static UFIFuturesGenerator getInstance(InjectorLike injector) {
    // Each call builds a new generator around the application context, which outlives any single
    // activity.
    return new UFIFuturesGenerator(GraphQLQueryExecutor.getInstance(injector), injector.getFbInjector().getApplicationContext());
  }

  /** Posts the comment, with its photo read off the main thread; the future gives the server's comment. */
  public ListenableFuture<GraphQLComment> addComment(String clientId, PendingCommentInputEntry commentInput, AddCommentParams.Builder paramsBuilder) {
    AddCommentParams params = paramsBuilder.build();
    // The photo is read inside the submitted callable, so an IOException from readPhoto fails the
    // returned future instead of throwing here. A null mediaItem sends a null photo parameter.
    return FeedbackLoader.dataOf(Futures.submitAsync(() -> executor.execute(GraphQLRequest.create(new TypedGraphQlQueryString<>("AddComment", GraphQLComment.class)
        .setParam("feedback_id", params.feedbackId)
        .setParam("text", params.text)
        .setParam("photo", params.mediaItem == null ? null : readPhoto(params.mediaItem))
        .setParam("client_id", clientId))), ForkJoinPool.commonPool()));
  }

  /** The photo's bytes, in Base64. */
  private String readPhoto(MediaItem mediaItem) throws IOException {
    // The whole file is read into memory before encoding, and try-with-resources closes the stream
    // even when reading fails. NO_WRAP keeps the Base64 on one line.
    try (InputStream in = context.getContentResolver().openInputStream(mediaItem.getUri())) {
      return Base64.encodeToString(ByteStreams.toByteArray(in), Base64.NO_WRAP);
    }
  }
}
