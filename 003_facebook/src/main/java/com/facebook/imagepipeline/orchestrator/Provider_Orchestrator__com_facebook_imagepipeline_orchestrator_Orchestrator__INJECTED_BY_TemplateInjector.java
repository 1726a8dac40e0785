/*
 * Lazy and Provider for Orchestrator that defers building it until get is called and then returns
 * the process-wide singleton. It first calls Orchestrator.getInstance with no injector, which only
 * returns an already built instance, and builds one only if that returns null.
 */
package com.facebook.imagepipeline.orchestrator;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Orchestrator__com_facebook_imagepipeline_orchestrator_Orchestrator__INJECTED_BY_TemplateInjector implements Lazy<Orchestrator>, Provider<Orchestrator> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_Orchestrator__com_facebook_imagepipeline_orchestrator_Orchestrator__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getFbInjector().getScopeAwareInjector();
    }

    private Orchestrator getOrCreate() {
        Orchestrator instance = Orchestrator.getInstance(null);
        if (instance == null) {
            ScopeUnawareInjector ss = this.injector.getFbInjector().getScopeUnawareInjector();
            // When a scope-aware injector exists, the build runs inside its scope, and the finally
            // exits that scope even if construction throws.
            if (this.scopeAwareInjector != null) {
                Object scope = this.scopeAwareInjector.enterScope();
                try {
                    instance = Orchestrator.getInstance(ss);
                } finally {
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                instance = Orchestrator.getInstance(ss);
            }
        }

        return instance;
    }

    @Override
    public final Orchestrator get() {
        return getOrCreate();
    }
}
