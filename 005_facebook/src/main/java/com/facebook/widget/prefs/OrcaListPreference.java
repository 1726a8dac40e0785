package com.facebook.widget.prefs;

import android.preference.ListPreference;

import com.facebook.inject.FbInjector;

/** A list preference made in the context that the injector's scope has entered (a settings screen). */
public class OrcaListPreference extends ListPreference {
  protected OrcaListPreference() {
    super(FbInjector.get(null).getScopeAwareInjector().getContext());
  }
}
