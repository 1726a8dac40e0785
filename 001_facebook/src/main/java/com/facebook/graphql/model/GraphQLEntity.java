/*
 * Each field is bound from JSON by its @JsonProperty name, and each getter returns the field as
 * stored, so an absent property reads as null. As a BaseGraphQLModel, its Parcel, flat buffer and
 * visitor forms follow these same fields.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** An entity that a text range links to. */
public class GraphQLEntity extends BaseGraphQLModel {
  /**
   * The JSON object under "__type__" carries the name that fixes the entity's type id.
   */
  @JsonProperty("__type__")
  GraphQLObjectType objectType;

  @JsonProperty("id")
  String id;

  @JsonProperty("tag")
  String tag;

  @JsonProperty("name")
  String name;

  @JsonProperty("url")
  String urlString;

  @JsonProperty("page")
  GraphQLPage page;

  @JsonProperty("redirection_info")
  ImmutableList<GraphQLRedirectionInfo> redirectionInfo;

  public GraphQLObjectType getObjectType() {
    return objectType;
  }

  public String getId() {
    return id;
  }

  public String getTag() {
    return tag;
  }

  public String getName() {
    return name;
  }

  public String getUrlString() {
    return urlString;
  }

  public GraphQLPage getPage() {
    return page;
  }

  /**
   * Unlike GraphQLLeadGenData, this list is not passed through ImmutableListHelper, so it is null
   * when the JSON had no redirection_info.
   */
  public ImmutableList<GraphQLRedirectionInfo> getRedirectionInfo() {
    return redirectionInfo;
  }
}
