/*
 * Wraps the fragment loader's load in a Callable. Each call asks the loader to load and returns
 * the resulting future, typed as Object by the raw Callable.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragmentLoadCallable implements Callable {
  final ComposerFragment fragment;

  ComposerFragmentLoadCallable(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public Object call() {
    return createLoadFuture();
  }

  private ListenableFuture<String> createLoadFuture() {
    return this.fragment.loader.load();
  }
}
