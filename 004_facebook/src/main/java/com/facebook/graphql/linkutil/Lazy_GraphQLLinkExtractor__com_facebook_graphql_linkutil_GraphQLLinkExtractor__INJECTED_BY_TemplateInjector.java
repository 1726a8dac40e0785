/*
 * Hands out the GraphQLLinkExtractor lazily: the first get() fetches it from getInstance(), and
 * later calls return that stored object.
 */
package com.facebook.graphql.linkutil;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/** The link extractor, made on first use. */
public class Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector implements Lazy<GraphQLLinkExtractor> {
  private GraphQLLinkExtractor extractor;

  public Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(InjectorLike injector) {
  }

  @Override
  public synchronized GraphQLLinkExtractor get() {
    if (extractor == null) {
      extractor = GraphQLLinkExtractor.getInstance();
    }
    return extractor;
  }
}
