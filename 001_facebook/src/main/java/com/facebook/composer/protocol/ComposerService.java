/*
 * Wraps three server queries so that each returns a future of a plain result. Each public method
 * builds a typed query, sets its parameters and passes it to fetch, together with a function that
 * picks the wanted value out of the decoded answer. fetch runs the request and maps its data, and
 * a failed request fails the returned future.
 */
package com.facebook.composer.protocol;

import android.location.Location;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.location.GeoRegion;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataModels;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

/** The composer's server calls, through the app's GraphQL client. */
public class ComposerService {
  private final GraphQLQueryExecutor executor;

  public ComposerService(GraphQLQueryExecutor executor) {
    this.executor = executor;
  }

  public ListenableFuture<ImmutableList<GeoRegion>> fetchNearbyRegions(Location location) {
    // Copies the answer's regions into an immutable list; the JSON "regions" field is mapped onto
    // NearbyRegions.regions.
    return fetch(new TypedGraphQlQueryString<>("NearbyRegionsQuery", NearbyRegions.class)
        .setParam("latitude", location.getLatitude()).setParam("longitude", location.getLongitude()), answer -> ImmutableList.copyOf(answer.regions));
  }

  public ListenableFuture<String> fetchAppName(String appId) {
    return fetch(new TypedGraphQlQueryString<>("AppNameQuery", GraphQLActor.class).setParam("app_id", appId), GraphQLActor::getName);
  }

  public ListenableFuture<PageInformationDataModels.PageInformationDataModel> fetchPageInformation(long pageId) {
    return fetch(new TypedGraphQlQueryString<>("PageInformationQuery", PageInformationDataModels.PageInformationDataModel.class).setParam("page_id", pageId), page -> page);
  }

  private <T, R> ListenableFuture<R> fetch(TypedGraphQlQueryString<T> query, Function<T, R> answer) {
    // The mapping runs inline on the thread that completes the request, so the function passed in
    // must stay short and must not block.
    return Futures.transform(executor.execute(GraphQLRequest.create(query)), result -> answer.apply(result.getData()), MoreExecutors.directExecutor());
  }

  /**
   * Jackson target for the nearby-regions answer; only its regions field is read.
   */
  static class NearbyRegions {
    @JsonProperty("regions")
    List<GeoRegion> regions;
  }
}
