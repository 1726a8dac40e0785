package com.facebook.graphql.visitor;

/** A model that is stored under its id. */
public interface GraphQLPersistableNode {
  String getPrimaryKey();
}
