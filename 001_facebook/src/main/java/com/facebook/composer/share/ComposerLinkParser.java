package com.facebook.composer.share;

import android.util.Patterns;

import com.facebook.ipc.composer.intent.ComposerShareParams;

import java.util.Set;
import java.util.regex.Matcher;

/** Finds the link to share in a share composer's text. */
public class ComposerLinkParser {
  /** The first link in the text not dismissed, as share params; null if none, or if it is the current one. */
  public ComposerShareParams parse(String text, String currentLink, Set<String> dismissedLinks) {
    Matcher matcher = Patterns.WEB_URL.matcher(text);
    while (matcher.find()) {
      if (!dismissedLinks.contains(matcher.group())) {
        return matcher.group().equals(currentLink) ? null : new ComposerShareParams(matcher.group(), null);
      }
    }
    return null;
  }
}
