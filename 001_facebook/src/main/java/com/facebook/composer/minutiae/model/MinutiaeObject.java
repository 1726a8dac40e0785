package com.facebook.composer.minutiae.model;

/** The activity or feeling chosen for the post. */
public class MinutiaeObject {
  public final String text;

  public MinutiaeObject(String text) {
    this.text = text;
  }
}
