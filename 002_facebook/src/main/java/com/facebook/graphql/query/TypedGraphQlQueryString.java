/*
 * Collects a query's variables in one insertion-ordered map. setDefaults and setParam both put
 * into that map and return this for chaining, and a later put for the same name replaces the
 * earlier value. The order of calls therefore decides the winner: setParam("scale", 3) followed by
 * setDefaults(...) leaves the default scale.
 */
package com.facebook.graphql.query;

import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named GraphQL query with its variables and the model class that its answer parses into. */
public class TypedGraphQlQueryString<T> {
  private final String queryName;
  private final Class<T> resultClass;
  private final Map<String, Object> variables = new LinkedHashMap<>();

  public TypedGraphQlQueryString(String queryName, Class<T> resultClass) {
    this.queryName = queryName;
    this.resultClass = resultClass;
  }

  public TypedGraphQlQueryString<T> setDefaults(GraphQlQueryDefaults defaults) {
    variables.putAll(defaults.getVariables());
    return this;
  }

  public TypedGraphQlQueryString<T> setParam(String name, Object value) {
    variables.put(name, value);
    return this;
  }

  public String getQueryName() {
    return queryName;
  }

  public Class<T> getResultClass() {
    return resultClass;
  }

  /**
   * Returns the live map, not a copy, so changes made through it show in the query.
   */
  public Map<String, Object> getVariables() {
    return variables;
  }
}
