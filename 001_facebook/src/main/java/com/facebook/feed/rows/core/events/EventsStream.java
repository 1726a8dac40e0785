/*
 * Keeps one stream per Android Context, cached in that context's property bag, and hands each
 * published event to every subscriber in subscription order. The copy-on-write list lets a
 * subscriber be added during publish; it sees only later events.
 */
package com.facebook.feed.rows.core.events;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** A feed's events: what is published reaches every subscriber. One stream per Context. */
@ContextScoped
public class EventsStream {
  private final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

  public static EventsStream getInstance(InjectorLike injector) {
    PropertyBag bag = ContextScope.getPropertyBag(injector.getFbInjector().getScopeAwareInjector().getContext());
    // Locking the bag makes the check-and-set atomic, so two threads asking for the same context
    // get one stream.
    synchronized (bag) {
      EventsStream stream = (EventsStream) bag.getProperty(EventsStream.class);
      if (stream == null) {
        bag.setProperty(EventsStream.class, stream = new EventsStream());
      }
      return stream;
    }
  }

  public void subscribe(Consumer<Object> subscriber) {
    subscribers.add(subscriber);
  }

  public void publish(Object event) {
    for (Consumer<Object> subscriber : subscribers) {
      subscriber.accept(event);
    }
  }
}
