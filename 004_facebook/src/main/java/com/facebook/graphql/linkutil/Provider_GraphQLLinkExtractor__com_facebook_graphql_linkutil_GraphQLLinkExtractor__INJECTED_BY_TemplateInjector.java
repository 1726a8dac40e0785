/*
 * A Provider that calls GraphQLLinkExtractor.getInstance() on each get() and stores nothing
 * itself, so each call returns whatever getInstance() gives then.
 */
package com.facebook.graphql.linkutil;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides the link extractor. */
public class Provider_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector implements Provider<GraphQLLinkExtractor> {
  public Provider_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(InjectorLike injector) {
  }

  @Override
  public GraphQLLinkExtractor get() {
    return GraphQLLinkExtractor.getInstance();
  }
}
