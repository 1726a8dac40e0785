/*
 * Each getDefaults call builds a new instance holding one variable, "scale", set to the system
 * display density.
 */
package com.facebook.graphql.querybuilder.common;

import android.content.res.Resources;

import java.util.Collections;
import java.util.Map;

/** The variables every query sends: the screen's image scale. */
public class GraphQlQueryDefaults {
  private final Map<String, Object> variables;

  private GraphQlQueryDefaults(Map<String, Object> variables) {
    this.variables = variables;
  }

  public static GraphQlQueryDefaults getDefaults() {
    // singletonMap is immutable, so callers of getVariables cannot add to it or change it.
    return new GraphQlQueryDefaults(Collections.singletonMap("scale", Resources.getSystem().getDisplayMetrics().density));
  }

  public Map<String, Object> getVariables() {
    return variables;
  }
}
