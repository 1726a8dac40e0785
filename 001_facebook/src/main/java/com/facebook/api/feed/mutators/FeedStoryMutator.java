package com.facebook.api.feed.mutators;

import com.facebook.api.graphql.LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel;
import com.facebook.feed.rows.plugins.leadgen.LeadGenUtil;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

import lombok.SneakyThrows;

/** Changes feed stories: new copies with a change made, and the server's mutations behind them. */
public class FeedStoryMutator {
  private final GraphQLQueryExecutor executor;

  FeedStoryMutator(GraphQLQueryExecutor executor) {
    this.executor = executor;
  }

  public static FeedStoryMutator getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(FeedStoryMutator.class, () -> new FeedStoryMutator(GraphQLQueryExecutor.getInstance(injector)));
  }

  /** A copy of the attachment's story in which the attachment's lead-gen action link has the info shared. */
  @SneakyThrows
  public GraphQLStory mutateAttachment(GraphQLStoryAttachment attachment) {
    JsonNode story = GraphQLQueryExecutor.JSON.valueToTree(attachment.getParentStory());
    JsonNode own = GraphQLQueryExecutor.JSON.valueToTree(attachment);
    int link = attachment.getActionLinks().indexOf(LeadGenUtil.getLeadGenActionLink(attachment));
    for (JsonNode node : story.path("attachments")) {
      if (node.equals(own)) {
        ((ObjectNode) node.path("action_links").path(link)).put("has_shared_info", true);
      }
    }
    return GraphQLQueryExecutor.JSON.treeToValue(story, GraphQLStory.class);
  }

  /** Shares the viewer's info (field name to value) with the lead form of the attachment's story. */
  public ListenableFuture<GraphQLResult<LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel>> shareLeadGenUserInfo(
      GraphQLStoryAttachment attachment, Map<String, String> userInfo) {
    return executor.execute(GraphQLRequest.create(new TypedGraphQlQueryString<>("LeadGenShareUserInfoMutation",
        LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel.class)
        .setParam("story_id", attachment.getParentStory().getId()).setParam("user_info", userInfo)));
  }
}
