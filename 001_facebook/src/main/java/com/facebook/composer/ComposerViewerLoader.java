/*
 * Keeps the viewer's name in a volatile field and in settings under VIEWER_NAME. load reads the
 * stored value, fetch asks the server and writes the result back, and getName returns whatever the
 * last of them set. getName is null until load or fetch has set a value.
 */
package com.facebook.composer;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** The viewer's name: loaded as stored, fetched from the server. */
public class ComposerViewerLoader {
  public static final String VIEWER_NAME = "composer/viewer_name";
  private final FbSharedPreferences preferences;
  private final GraphQLQueryExecutor executor;
  private volatile String name;

  public ComposerViewerLoader(FbSharedPreferences preferences, GraphQLQueryExecutor executor) {
    this.preferences = preferences;
    this.executor = executor;
  }

  public ListenableFuture<String> load() {
    // Returns a future that is already done. The value is null when nothing is stored yet, as
    // before the first successful fetch.
    name = preferences.getString(VIEWER_NAME, null);
    return Futures.immediateFuture(name);
  }

  public ListenableFuture<String> fetch() {
    // If the request fails, the transform is skipped, the returned future fails, and the field and
    // settings keep their old values. Otherwise the field and settings are updated before the
    // returned future completes.
    return Futures.transform(executor.execute(GraphQLRequest.create(new TypedGraphQlQueryString<>("FetchViewer", GraphQLActor.class))), result -> {
      name = result.getData().getName();
      preferences.edit().putString(VIEWER_NAME, name).commit();
      return name;
    }, MoreExecutors.directExecutor());
  }

  public String getName() {
    return name;
  }
}
