package com.facebook.ufiservices.flyout;

import com.facebook.R;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.Lists;

/** The flyout page of the people who like a feedback, from the server. */
public class UFIProfileListFragment extends BaseUFIFragment {
  @Override
  protected int getTitle() {
    return R.string.ufi_likers_title;
  }

  @Override
  protected void load() {
    fetch(GraphQLRequest.create(new TypedGraphQlQueryString<>("FetchLikers", GraphQLFeedback.class)
            .setParam("feedback_id", getArguments().getString("feedbackId"))),
        feedback -> showRows(Lists.transform(feedback.getLikers(), GraphQLActor::getName)));
  }
}
