package com.facebook.graphql.visitor;

/** Walks a model tree: a model passes itself to enterModel, and its children follow on true. */
public interface GraphQLModelVisitor {
  boolean enterModel(GraphQLVisitableModel model);
}
