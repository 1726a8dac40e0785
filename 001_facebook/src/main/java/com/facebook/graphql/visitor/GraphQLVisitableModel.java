package com.facebook.graphql.visitor;

/** A model that a GraphQLModelVisitor walks: itself, then its child models in field order. */
public interface GraphQLVisitableModel {
  int getGraphQLType();

  void acceptVisitor(GraphQLModelVisitor visitor);
}
