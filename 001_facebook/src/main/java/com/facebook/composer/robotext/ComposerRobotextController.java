/*
 * Fetches a server preview of an app's Open Graph action and shows it in a text view.
 * fetchRobotextPreview only returns a future that wraps the decoded robotext in an
 * OperationResult, without touching the view. The view changes only when a caller passes the
 * robotext to setRobotext, which sets the text and makes the view visible.
 */
package com.facebook.composer.robotext;

import android.view.View;
import android.widget.TextView;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** Previews an app's Open Graph action as the story will read. */
public class ComposerRobotextController {
  private final GraphQLQueryExecutor executor;
  private final TextView view;

  public ComposerRobotextController(GraphQLQueryExecutor executor, TextView view) {
    this.executor = executor;
    this.view = view;
  }

  public ListenableFuture<OperationResult> fetchRobotextPreview(String actionType, String actionProperties, ComposerAppAttribution appAttribution) {
    // The query carries the action type, its properties and the app id; a null attribution sends a
    // null app id.
    TypedGraphQlQueryString<OpenGraphActionRobotext> query = new TypedGraphQlQueryString<>("OpenGraphActionRobotextQuery", OpenGraphActionRobotext.class)
        .setParam("action_type", actionType)
        .setParam("action_properties", actionProperties)
        .setParam("app_id", appAttribution == null ? null : appAttribution.getAppId());
    // The wrapping into OperationResult runs inline on the thread that completes the request.
    return Futures.transform(executor.execute(GraphQLRequest.create(query)), result -> new OperationResult(result.getData()), MoreExecutors.directExecutor());
  }

  public void setRobotext(OpenGraphActionRobotext robotext) {
    // Nothing in this class hides the view again; it stays visible once a preview is set.
    view.setText(robotext.getRobotext());
    view.setVisibility(View.VISIBLE);
  }
}
