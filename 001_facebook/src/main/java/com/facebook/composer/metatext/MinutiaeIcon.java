package com.facebook.composer.metatext;

/** The icon of the feeling or activity picked; shown as a placeholder with its description. */
public class MinutiaeIcon {
  public final String description;

  public MinutiaeIcon(String description) {
    this.description = description;
  }
}
