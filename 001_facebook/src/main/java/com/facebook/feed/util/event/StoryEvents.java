package com.facebook.feed.util.event;

import com.facebook.graphql.model.GraphQLStory;

/** The feed's story events. */
public class StoryEvents {
  /** A story of the feed has changed: the new story. */
  public static class FeedUnitMutatedEvent {
    public final GraphQLStory story;

    public FeedUnitMutatedEvent(GraphQLStory story) {
      this.story = story;
    }
  }
}
