/*
 * Builds in-app link strings for GraphQL entities and nodes. It picks a format from FBLinks by
 * numeric object type id and fills it with the entity's arguments. getLinkForRange and
 * getLinkForNode check special cases first, such as redirection info, tags, pages or related
 * school and employer fields. Otherwise they fall back to getLinkForUrl, which passes a URL
 * through, wraps it, or delegates to getLink and getLinkByTypeId. The class keeps no state, and a
 * null result means no link could be built.
 */
package com.facebook.graphql.linkutil;

import android.net.Uri;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.FacebookUriUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLRedirectionInfo;
import com.facebook.infer.annotation.Strict;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class GraphQLLinkExtractor {
  @Inject
  public GraphQLLinkExtractor() {
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  public final String getLink(GraphQLObjectType objectTypeEnum, Object arg) {
    // The varargs array here is always {arg, null}, two elements long, so the empty-argument check
    // in getLinkByTypeId never fires from this path, even when arg is null.
    return getLinkWithArgs(objectTypeEnum, arg, (Object)null);
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  public static String getLinkByTypeId(int objectType, Object... urlArgs) {
    String intentUri;
    // With no arguments there is nothing to fill into a format, so no link is produced whatever
    // the type.
    if (urlArgs == null || urlArgs.length == 0) {
      intentUri = null;
    } else {
      switch (objectType) {
        case 28:
          intentUri = FBLinks.ALBUM_LINK_FORMAT;
          break;
        case 42:
          intentUri = FBLinks.APP_LINK_FORMAT;
          break;
        case 222:
          intentUri = FBLinks.EVENT_LINK_FORMAT;
          break;
        case 265:
          intentUri = FBLinks.FRIEND_LIST_LINK_FORMAT;
          break;
        case 284:
          intentUri = FBLinks.FUNDRAISER_LINK_FORMAT;
          break;
        case 361:
          intentUri = FBLinks.GROUP_LINK_FORMAT;
          break;
        case 442:
          intentUri = FBLinks.TAG_LINK_FORMAT;
          break;
        case 584:
          intentUri = FBLinks.NOTE_LINK_FORMAT;
          break;
        case 601:
          intentUri = FBLinks.PAGE_LINK_FORMAT;
          break;
        case 656:
          intentUri = FBLinks.PHOTO_LINK_FORMAT;
          break;
        case 882:
          intentUri = FBLinks.URL_LINK_FORMAT;
          break;
        case 1043:
          intentUri = FBLinks.PROFILE_LINK_FORMAT;
          break;
        case 1063:
          intentUri = FBLinks.VIDEO_LINK_FORMAT;
          break;
        // Ids missing from this switch yield null rather than a generic link.
        default:
          intentUri = null;
      }

      if (intentUri != null) {
        // The chosen format's placeholders are filled from urlArgs in order.
        intentUri = StringLocaleUtil.format(intentUri, urlArgs);
      }
    }

    return intentUri;
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  private static String getLinkWithArgs(GraphQLObjectType objectType, Object... urlArgs) {
    // A null type gives null, so callers can pass unresolved types straight through.
    return objectType == null ? null : getLinkByTypeId(objectType.getTypeId(), urlArgs);
  }

  public static GraphQLLinkExtractor getInstance() {
    return new GraphQLLinkExtractor();
  }

  public static Provider<GraphQLLinkExtractor> getProvider(final InjectorLike injectorLike) {
    return new Provider_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(injectorLike);
  }

  public static Lazy<GraphQLLinkExtractor> getLazy(final InjectorLike injectorLike) {
    return new Lazy_GraphQLLinkExtractor__com_facebook_graphql_linkutil_GraphQLLinkExtractor__INJECTED_BY_TemplateInjector(injectorLike);
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  private String getLinkForUrl(@Nullable GraphQLObjectType entityObjectType, String url, String uriString) {
    String link;
    // For these four type ids the entity's own URL string is the link. It is not built from the
    // id.
    if (entityObjectType != null && (entityObjectType.getTypeId() == 979
      || entityObjectType.getTypeId() == 260
      || entityObjectType.getTypeId() == 171
      || entityObjectType.getTypeId() == 593)) {
      if (!Strings.isNullOrEmpty(uriString)) {
        Uri uri = Uri.parse(uriString);
        // Facebook web URIs that are not fb-scheme are encoded whole and wrapped in
        // URL_LINK_FORMAT. Any other URI, including fb-scheme ones, is returned unchanged.
        if (FacebookUriUtil.isFacebookUri(uri) && !FacebookUriUtil.isFacebookSchemeUri(uri)) {
          link = StringLocaleUtil.format(FBLinks.URL_LINK_FORMAT, new Object[] {Uri.encode(uriString)});
        } else {
          link = uriString;
        }
      } else {
        link = uriString;
      }
    } else if (entityObjectType != null && (entityObjectType.getTypeId() == 882 || entityObjectType.getTypeId() == 1063)) {
      if (Strings.isNullOrEmpty(uriString)) {
        link = null;
      } else {
        Uri uri = Uri.parse(uriString);
        link = this.getLink(entityObjectType, (new Uri.Builder()).path(uri.getPath()).encodedQuery(uri.getEncodedQuery()).fragment(uri.getFragment()).toString());
      }
    } else {
      // Both callers pass the entity id as the url argument, so every other type is linked by its
      // id.
      link = this.getLink(entityObjectType, url);
    }

    return link;
  }

  private static Optional<String> getRedirectionLink(List<GraphQLRedirectionInfo> redirectionInfo) {
    // Only the first redirection entry is used. Its URL is encoded and placed into
    // REDIRECTION_LINK_FORMAT.
    return redirectionInfo != null && !redirectionInfo.isEmpty() ? Optional.of(StringLocaleUtil.format(FBLinks.REDIRECTION_LINK_FORMAT, new Object[]{ Uri.encode(redirectionInfo.get(0).getUrlString()) })) : Optional.absent();
  }

  public final String getLinkForRange(GraphQLEntityAtRange range) {
    GraphQLEntity entity = range.getEntity();
    String link = null;
    // Redirection info wins over every other rule for a range entity.
    if (entity.getRedirectionInfo() != null && !entity.getRedirectionInfo().isEmpty()) {
      Optional<String> redirectionLink = getRedirectionLink(entity.getRedirectionInfo());
      if (redirectionLink.isPresent()) {
        return redirectionLink.get();
      }
    }
    if (entity.getObjectType().getTypeId() == 1063) {
      link = this.getLink(entity.getObjectType(), entity.getId());
    } else if (entity.getObjectType().getTypeId() == 442) {
      if (!Strings.isNullOrEmpty(entity.getTag())) {
        // A tag link takes two arguments, the tag and the name, with a null name sent as "".
        // Without a tag the result stays null.
        link = getLinkWithArgs(entity.getObjectType(), entity.getTag(), Strings.nullToEmpty(entity.getName()));
      }
    } else if (entity.getObjectType().getTypeId() == 265) {
      if (!Strings.isNullOrEmpty(entity.getId())) {
        link = this.getLink(entity.getObjectType(), entity.getId());
      }
    } else if (entity.getPage() != null && entity.getPage().getId() != null) {
      link = getLinkByTypeId(601, entity.getPage().getId());
    } else {
      link = getLinkForUrl(entity.getObjectType(), entity.getId(), entity.getUrlString());
    }

    return link;
  }

  @Nullable
  @Strict("Related to HighPri NPE #5736396")
  public final String getLinkForNode(GraphQLNode graphQLNode) {
    String link;
    if (graphQLNode == null) {
      link = null;
    } else {
      if (graphQLNode.getObjectType() != null) {
        // These four node types link to the page of their related school, class, employer or work
        // project. This runs ahead of redirection. If that field is null, the switch falls through
        // to the generic handling below.
        switch (graphQLNode.getObjectType().getTypeId()) {
          case 209:
            if (graphQLNode.getSchool() != null) {
              return getLinkByTypeId(601, graphQLNode.getSchool().getId());
            }
            break;
          case 836:
            if (graphQLNode.getSchoolClass() != null) {
              return getLinkByTypeId(601, graphQLNode.getSchoolClass().getId());
            }
            break;
          case 1087:
            if (graphQLNode.getEmployer() != null) {
              return getLinkByTypeId(601, graphQLNode.getEmployer().getId());
            }
            break;
          case 1088:
            if (graphQLNode.getWorkProject() != null) {
              return getLinkByTypeId(601, graphQLNode.getWorkProject().getId());
            }
            break;
          default:
            break;
        }
      }

      // Redirection is only consulted after the type-specific page links above have been tried.
      if (graphQLNode.getRedirectionInfo() != null && !graphQLNode.getRedirectionInfo().isEmpty()) {
        Optional<String> redirectionLink = getRedirectionLink(graphQLNode.getRedirectionInfo());
        if (redirectionLink.isPresent()) {
          return redirectionLink.get();
        }
      }
      link = this.getLinkForUrl(graphQLNode.getObjectType(), graphQLNode.getId(), graphQLNode.getUrlString());
    }

    return link;
  }
}
