package com.facebook.fbui.draggable;

/** Which way a drag goes. */
public enum Direction {
  UP,
  DOWN,
}
