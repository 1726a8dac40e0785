/*
 * Wraps the fragment loader's fetch in a Callable. Each call asks the loader to fetch and returns
 * the resulting future, typed as Object by the raw Callable.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragmentFetchCallable implements Callable {
  final ComposerFragment fragment;

  ComposerFragmentFetchCallable(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public Object call() {
    return createFetchFuture();
  }

  private ListenableFuture<String> createFetchFuture() {
    return this.fragment.loader.fetch();
  }
}
