package com.facebook.platform.opengraph.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/** How an Open Graph action reads in a story. */
public class OpenGraphActionRobotext {
  @JsonProperty("robotext")
  String robotext;

  public String getRobotext() {
    return robotext;
  }
}
