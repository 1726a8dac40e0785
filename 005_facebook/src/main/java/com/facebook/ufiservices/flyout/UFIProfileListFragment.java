package com.facebook.ufiservices.flyout;

import com.facebook.R;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.ipc.feed.ProfileListParamType;
import com.google.common.collect.Lists;

/** The flyout page of the people who like a feedback, from the server. */
public class UFIProfileListFragment extends BaseUFIFragment {
  /** The page of those who like the feedback with this id. */
  public static UFIProfileListFragment newLikersInstance(String feedbackId) {
    UFIProfileListFragment fragment = new UFIProfileListFragment();
    fragment.setArguments(new UFIParamsBuilder().setFeedbackId(feedbackId)
        .setProfileListParamType(ProfileListParamType.LIKERS_FOR_FEEDBACK_ID).build());
    return fragment;
  }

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
