/*
 * Keeps one scroll listener per Android Context and turns list scroll callbacks into feed events.
 * getInstance looks the handler up in the context's property bag under a shared key, or in a
 * static fallback when the context has none, and builds it inside that context's scope on first
 * use. The constructor takes the scroll persistent state from the context state map and fixes the
 * sampling choice. onScrollStateChanged then writes the scroll state into that state and starts or
 * stops the frame-rate logger, while onScroll publishes an event on every callback.
 */
package com.facebook.feed.rows.core;

import android.content.Context;
import android.widget.AbsListView;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.random.InsecureRandom;
import com.facebook.common.random.Random_InsecureRandomMethodAutoProvider;
import com.facebook.debug.fps.FrameRateLogger;
import com.facebook.debug.fps.FrameRateLoggerProvider;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.ScrollEvent;
import com.facebook.feed.rows.core.events.ScrollStoppedEvent;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.feed.rows.core.persistence.ScrollPersistentState;
import com.facebook.feed.rows.core.persistence.ScrollStateKey;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Optional;

import java.util.Random;

import javax.inject.Inject;

/**
 * One instance per Android Context, reached through getInstance.
 * As the feed's list scrolls it publishes ScrollEvent, and ScrollStoppedEvent when it stops; it
 * keeps the scroll state and, when sampled, logs the frame rate while scrolling.
 */
@ContextScoped
public class MultipleRowsScrollHandler implements AbsListView.OnScrollListener {
  /**
   * Holds the handler only for contexts with no property bag, so all such contexts share this one
   * instance.
   */
  private static MultipleRowsScrollHandler fallbackInstance = null;
  /**
   * Created once, then used both as the property-bag key and as the lock that guards lookup and
   * creation.
   */
  private static volatile Object scopeKey = null;
  private final EventsStream eventsStream;
  private final FrameRateLogger frameRateLogger;
  private final ScrollPersistentState persistentState;
  private final boolean sampled;
  /**
   * Both events are allocated once per handler, and the same objects are published on every
   * callback.
   */
  private final ScrollEvent scrollEvent;
  private final ScrollStoppedEvent scrollStoppedEvent;

  private static MultipleRowsScrollHandler createInstance(InjectorLike injector) {
    return new MultipleRowsScrollHandler(
        ContextStateMap.getInstance(injector),
        EventsStream.getInstance(injector),
        Random_InsecureRandomMethodAutoProvider.provideRandom(),
        injector.getInstance(FrameRateLoggerProvider.class));
  }

  public static MultipleRowsScrollHandler getInstance(InjectorLike injector) {
    // Double-checked so that scopeKey is assigned only once, even when several threads race here.
    if (scopeKey == null) {
      synchronized (MultipleRowsScrollHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.getInstance();
    byte previousScope = scopeSet.enterScope((byte) 8);
    MultipleRowsScrollHandler multipleRowsScrollHandler;
    try {
      Context context = injector.getFbInjector().getScopeAwareInjector().getContext();
      // A context is needed both to find the property bag and to enter the context scope below, so
      // the call fails without one.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag scopeAwareAttributes = ContextScope.getPropertyBag(context);
      // Holding the lock across both lookup and creation means two threads asking for the same
      // context cannot both build a handler.
      synchronized (scopeKey) {
        if (scopeAwareAttributes != null) {
          multipleRowsScrollHandler = (MultipleRowsScrollHandler) scopeAwareAttributes.getProperty(scopeKey);
        } else {
          multipleRowsScrollHandler = fallbackInstance;
        }
        if (multipleRowsScrollHandler == null) {
          InjectorThreadStack stack = injector.getFbInjector().getInjectorThreadStack();
          // The handler's dependencies are resolved with this context entered. exitContext runs in
          // finally, so the injector stack is restored even if creation throws.
          contextScope.enterContext(context, stack);
          try {
            multipleRowsScrollHandler = MultipleRowsScrollHandler.createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitContext(stack);
          }
          if (scopeAwareAttributes != null) {
            scopeAwareAttributes.setProperty(scopeKey, multipleRowsScrollHandler);
          } else {
            fallbackInstance = multipleRowsScrollHandler;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return multipleRowsScrollHandler;
  }

  @Inject
  public MultipleRowsScrollHandler(
      ContextStateMap contextStateMap,
      EventsStream eventsStream,
      @InsecureRandom Random random,
      FrameRateLoggerProvider frameRateLoggerProvider) {
    this.eventsStream = eventsStream;
    this.frameRateLogger = frameRateLoggerProvider.create("news_feed_scroll", Optional.absent());
    this.scrollEvent = new ScrollEvent();
    this.scrollStoppedEvent = new ScrollStoppedEvent();
    this.persistentState = contextStateMap.getState(ScrollStateKey.INSTANCE);
    this.persistentState.initialize();
    // Roughly one in ten instances is sampled.
    this.sampled = random.nextInt(10) == 0;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    persistentState.scrollState = scrollState;
    // Reaching idle always stops the logger and announces the stop. Any other state starts the
    // logger only on sampled instances, so unsampled handlers never start it.
    if (scrollState == SCROLL_STATE_IDLE) {
      frameRateLogger.stop();
      eventsStream.publish(scrollStoppedEvent);
    } else if (sampled) {
      frameRateLogger.start();
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Fires once per onScroll call, which the list issues repeatedly while moving; the position
    // arguments are not copied into the event.
    eventsStream.publish(scrollEvent);
  }
}
