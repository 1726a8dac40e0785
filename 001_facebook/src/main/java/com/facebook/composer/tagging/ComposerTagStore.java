/*
 * Counts distinct people in the current composition by merging the tagged users' ids and the ids
 * of mention spans in its status text into one set. The supplier is read on each call, so the
 * count follows the latest composition.
 */
package com.facebook.composer.tagging;

import android.text.SpannableString;
import android.text.Spanned;

import com.facebook.composer.Composition;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.tagging.graphql.utils.MentionsUtils.MentionSpan;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

/** Counts the people tagged in the post: those tagged and those mentioned in its text, each once. */
public class ComposerTagStore {
  private final Supplier<Composition> composition;

  public ComposerTagStore(Supplier<Composition> composition) {
    this.composition = composition;
  }

  public int getTagCount() {
    // A set, so someone both tagged and mentioned counts once: tagged {A, B} and mentioned {B, C}
    // give 3.
    Set<String> ids = new HashSet<>();
    for (GraphQLActor tagged : composition.get().getTaggedUsers()) {
      ids.add(tagged.getId());
    }
    Spanned text = new SpannableString(composition.get().getStatusTextWithEntities());
    for (MentionSpan mention : text.getSpans(0, text.length(), MentionSpan.class)) {
      ids.add(mention.id);
    }
    return ids.size();
  }
}
