/*
 * A plain data holder filled from JSON: each field is bound to a JSON key by @JsonProperty, and
 * each getter returns its field unchanged, so any field that was never set reads as null.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** Any object with an id: its type, id and URL, where links to it go, and the pages an experience is at. */
public class GraphQLNode extends BaseGraphQLModel {
  /**
   * Bound to the "__type__" key, which gives the node's GraphQL object type.
   */
  @JsonProperty("__type__")
  GraphQLObjectType objectType;

  @JsonProperty("id")
  String id;

  @JsonProperty("url")
  String urlString;

  public GraphQLObjectType getObjectType() {
    return objectType;
  }

  public String getId() {
    return id;
  }

  public String getUrlString() {
    return urlString;
  }

  /**
   * Returned as stored and possibly null; unlike the connection models' getNodes, no empty list is
   * substituted.
   */
  @JsonProperty("redirection_info")
  ImmutableList<GraphQLRedirectionInfo> redirectionInfo;

  @JsonProperty("school")
  GraphQLPage school;

  @JsonProperty("school_class")
  GraphQLPage schoolClass;

  @JsonProperty("employer")
  GraphQLPage employer;

  @JsonProperty("work_project")
  GraphQLPage workProject;

  public ImmutableList<GraphQLRedirectionInfo> getRedirectionInfo() {
    return redirectionInfo;
  }

  public GraphQLPage getSchool() {
    return school;
  }

  public GraphQLPage getSchoolClass() {
    return schoolClass;
  }

  public GraphQLPage getEmployer() {
    return employer;
  }

  public GraphQLPage getWorkProject() {
    return workProject;
  }
}
