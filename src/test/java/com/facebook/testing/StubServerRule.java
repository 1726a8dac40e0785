package com.facebook.testing;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubs.ApiServer;

/** Runs the stand-in API server for a test and points the app's API setting at it. */
public class StubServerRule extends ExternalResource {
  public ApiServer server;

  @Override
  protected void before() throws Throwable {
    server = ApiServer.start();
    FbSharedPreferences.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .edit().putString(GraphQLQueryExecutor.API_BASE_URL, server.url()).commit();
  }

  @Override
  protected void after() {
    server.stop();
  }
}
