/*
 * Checks the links GraphQLLinkExtractor builds. Short JSON snippets written with single quotes are
 * turned into real JSON, parsed into GraphQLEntityAtRange or GraphQLNode with the shared mapper,
 * and each returned link string is compared.
 */
package com.facebook.graphql.linkutil;

import static org.junit.Assert.assertEquals;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphQLLinkExtractorTest {
  private final GraphQLLinkExtractor extractor = GraphQLLinkExtractor.getInstance();

  private String range(String entity) throws Exception {
    // A range holds its target under "entity", so the fields are wrapped in that object.
    return extractor.getLinkForRange(GraphQLQueryExecutor.JSON.readValue(("{'entity': {" + entity + "}}").replace('\'', '"'), GraphQLEntityAtRange.class));
  }

  private String node(String node) throws Exception {
    return extractor.getLinkForNode(GraphQLQueryExecutor.JSON.readValue(("{" + node + "}").replace('\'', '"'), GraphQLNode.class));
  }

  @Test
  public void linksGoByRedirectionFirstExceptForExperiencesThenByTheObjectType() throws Exception {
    String redirect = ", 'redirection_info': [{'url': 'https://a.example/r'}]";
    // For a User, redirection_info wins over the profile link.
    assertEquals("social://redirect/?url=https%3A%2F%2Fa.example%2Fr", range("'__type__': {'name': 'User'}, 'id': 'u1'" + redirect));
    // For an EducationExperience, redirection_info is ignored and the link goes to its school's
    // page.
    assertEquals("social://page/s1", node("'__type__': {'name': 'EducationExperience'}, 'school': {'id': 's1'}" + redirect));
    assertEquals("social://profile/u7", range("'__type__': {'name': 'User'}, 'id': 'u7'"));
    assertEquals("social://webview/?url=https%3A%2F%2Fm.social.example%2Fn", node("'__type__': {'name': 'Website'}, 'url': 'https://m.social.example/n'"));
    assertEquals("https://a.example/n", node("'__type__': {'name': 'ExternalUrl'}, 'url': 'https://a.example/n'"));
    // A Story keeps only the path and query of its URL inside the webview link.
    assertEquals("social://webview/?url=/stories/s1?c=1", node("'__type__': {'name': 'Story'}, 'url': 'https://social.example/stories/s1?c=1'"));
    // The static lookup builds a link straight from a numeric type id and an id.
    assertEquals("social://album/a1", GraphQLLinkExtractor.getLinkByTypeId(28, "a1"));
  }
}
