package com.facebook.composer.lifeevent.type;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;

public class ComposerLifeEventTypeSuggestionListRendererProvider extends AbstractAssistedProvider<ComposerLifeEventTypeSuggestionListRenderer> {
  /** Each call builds a new renderer that makes its rows in the given context. */
  public final ComposerLifeEventTypeSuggestionListRenderer get(Context context) {
    return new ComposerLifeEventTypeSuggestionListRenderer(context);
  }
}
