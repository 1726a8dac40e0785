package com.facebook.feed.util.event;

import com.facebook.inject.InjectorLike;
import com.google.common.eventbus.EventBus;

/** The feed's event bus: an event goes to the registered subscribers' methods that take it. */
public class FeedEventBus extends EventBus {
  public static FeedEventBus getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(FeedEventBus.class, FeedEventBus::new);
  }

  public void dispatch(Object event) {
    post(event);
  }
}
