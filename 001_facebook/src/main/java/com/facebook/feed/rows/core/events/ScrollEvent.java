package com.facebook.feed.rows.core.events;

/** The feed's list has scrolled. */
public class ScrollEvent {
  public static final Object EVENT_KEY = ScrollEvent.class.getName();
}
