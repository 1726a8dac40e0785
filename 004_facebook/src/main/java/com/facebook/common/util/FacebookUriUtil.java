package com.facebook.common.util;

import android.net.Uri;

import com.facebook.common.fblinks.FBLinks;

/** Tells the app's own URIs: its in-app links and its web pages. */
public final class FacebookUriUtil {
  private FacebookUriUtil() {
  }

  public static boolean isFacebookSchemeUri(Uri uri) {
    return FBLinks.SCHEME.equals(uri.getScheme());
  }

  /** An in-app link, or an http(s) page on the app's web host or a host under it. */
  public static boolean isFacebookUri(Uri uri) {
    String host = uri.getHost() == null ? "" : uri.getHost();
    return isFacebookSchemeUri(uri) || (("https".equals(uri.getScheme()) || "http".equals(uri.getScheme()))
        && (host.equals(FBLinks.WEB_HOST) || host.endsWith("." + FBLinks.WEB_HOST)));
  }
}
