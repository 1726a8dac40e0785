/*
 * execute runs on a cached thread pool and returns a future. It writes the query name and
 * variables into a JSON body, and that body is also the cache key. It checks the in-memory cache
 * first and calls post for the HTTP exchange only when the cache cannot answer. Every network
 * answer replaces the cache entry for its key, whatever the request's policy.
 */
package com.facebook.graphql.executor;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The app's GraphQL client: sends a query as JSON over HTTP to the API server named by the
 * API_BASE_URL setting, off the main thread, and parses the answer into the query's model with
 * the models' own deserializers. CACHE_FIRST requests are answered from the cache while the entry
 * is younger than the request's max cache age.
 */
public class GraphQLQueryExecutor {
  public static final String API_BASE_URL = "api/base_url";
  /**
   * Unknown JSON keys are skipped, so server fields that have no model field do not fail the
   * parse.
   */
  public static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  private final FbSharedPreferences preferences;
  private final ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
  /**
   * Keyed by the request JSON. It is a concurrent map because pool threads read and write it at
   * the same time. No entry is ever removed.
   */
  private final Map<String, GraphQLResult<?>> cache = new ConcurrentHashMap<>();

  GraphQLQueryExecutor(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static GraphQLQueryExecutor getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(GraphQLQueryExecutor.class, () -> new GraphQLQueryExecutor(FbSharedPreferences.getInstance(injector)));
  }

  public <T> ListenableFuture<GraphQLResult<T>> execute(GraphQLRequest<T> request) {
    return executor.submit(() -> {
      // LinkedHashMap keeps the two keys in a fixed order, so the same query name and variables
      // give the same key string.
      Map<String, Object> body = new LinkedHashMap<>();
      body.put("query", request.query.getQueryName());
      body.put("variables", request.query.getVariables());
      String json = JSON.writeValueAsString(body);
      @SuppressWarnings("unchecked")
      GraphQLResult<T> cached = (GraphQLResult<T>) cache.get(json);
      // Example: with a max age of 60 s and an entry fetched 45 000 ms ago, 45 000 < 60 000, so
      // the cached result is returned; at 60 000 ms or more the query is fetched again. With the
      // default age of 0, any entry fetched at or before now is refetched.
      if (request.cachePolicy == GraphQLCachePolicy.CACHE_FIRST && cached != null
          && System.currentTimeMillis() - cached.getFetchTimeMs() < request.maxCacheAgeSeconds * 1000) {
        return cached;
      }
      // An IOException from post or a parse error fails the returned future, and nothing is
      // cached.
      GraphQLResult<T> result = new GraphQLResult<>(JSON.readValue(post(json), request.query.getResultClass()), System.currentTimeMillis());
      cache.put(json, result);
      return result;
    });
  }

  private byte[] post(String json) throws IOException {
    // Falls back to the local default when the setting is unset; /graphql is appended to whatever
    // is stored.
    URL url = new URL(preferences.getString(API_BASE_URL, "http://localhost:8080") + "/graphql");
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = connection.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    int status = connection.getResponseCode();
    // Non-200 answers are read from the error stream, which may be null; the exception message
    // then has an empty body.
    try (InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream()) {
      byte[] answer = in == null ? new byte[0] : ByteStreams.toByteArray(in);
      if (status != 200) {
        throw new IOException("HTTP " + status + ": " + new String(answer, StandardCharsets.UTF_8));
      }
      return answer;
    } finally {
      // Disconnects after both a successful read and a thrown IOException.
      connection.disconnect();
    }
  }
}
