package com.facebook.common.fblinks;

/**
 * The app's own in-app link URIs: SCHEME://WHAT/ARGUMENT, each a format whose %s arguments are
 * filled in order (an id, or an encoded URL or relative path where named).
 */
public final class FBLinks {
  public static final String SCHEME = "social";
  /** The host of the app's own web pages. */
  public static final String WEB_HOST = "social.example";
  public static final String URL_LINK_FORMAT = SCHEME + "://webview/?url=%s";
  public static final String REDIRECTION_LINK_FORMAT = SCHEME + "://redirect/?url=%s";
  public static final String PAGE_LINK_FORMAT = SCHEME + "://page/%s";
  public static final String TAG_LINK_FORMAT = SCHEME + "://hashtag/%s?name=%s";
  public static final String ALBUM_LINK_FORMAT = SCHEME + "://album/%s";
  public static final String APP_LINK_FORMAT = SCHEME + "://app/%s";
  public static final String EVENT_LINK_FORMAT = SCHEME + "://event/%s";
  public static final String FRIEND_LIST_LINK_FORMAT = SCHEME + "://friendlist/%s";
  public static final String FUNDRAISER_LINK_FORMAT = SCHEME + "://fundraiser/%s";
  public static final String GROUP_LINK_FORMAT = SCHEME + "://group/%s";
  public static final String NOTE_LINK_FORMAT = SCHEME + "://note/%s";
  public static final String PHOTO_LINK_FORMAT = SCHEME + "://photo/%s";
  public static final String PROFILE_LINK_FORMAT = SCHEME + "://profile/%s";
  public static final String VIDEO_LINK_FORMAT = SCHEME + "://video/%s";

  private FBLinks() {
  }
}
