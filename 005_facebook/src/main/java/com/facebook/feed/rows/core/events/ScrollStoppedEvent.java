package com.facebook.feed.rows.core.events;

/** The feed's list has stopped scrolling. */
public class ScrollStoppedEvent {
}
