/*
 * Gives Provider<TriState> consumers a lookup deferred until they call get. Only the injector
 * passed at construction is kept here.
 */
package com.facebook.feed.module;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides the gatekeeper's TriState, read afresh on each get(). */
public class Provider_TriState_IsChunkedFeedFetchEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_feed_annotations_IsChunkedFeedFetchEnabled__INJECTED_BY_TemplateInjector implements Provider<TriState> {
  private final InjectorLike injector;

  Provider_TriState_IsChunkedFeedFetchEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_feed_annotations_IsChunkedFeedFetchEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public TriState get() {
    // Any caching of the value would lie in
    // TriState_IsChunkedFeedFetchEnabledGatekeeperAutoProvider.getInstance, not in this class.
    return TriState_IsChunkedFeedFetchEnabledGatekeeperAutoProvider.getInstance(injector);
  }
}
