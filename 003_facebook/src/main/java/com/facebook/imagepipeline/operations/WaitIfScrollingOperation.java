/*
 * Wraps a scroll-wait step as a pipeline Operation: process ignores its input, extra data and
 * priority and returns the future from the shared WaitIfScrollingManager, so a caller chaining
 * operations can hold later work until that manager completes the future. Instances come either
 * from injection through the constructor or from getInstance, which lazily builds one process-wide
 * instance using double-checked locking on the class.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.concurrent.WaitIfScrollingManager;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@DoNotStrip
public class WaitIfScrollingOperation implements Operation {

    private final WaitIfScrollingManager scrollingManager;
    /**
     * Volatile so that the unsynchronized null check in getInstance sees a fully built instance
     * once another thread has published it.
     */
    private static volatile WaitIfScrollingOperation instance;

    @Inject
    public WaitIfScrollingOperation(WaitIfScrollingManager scrollingManager) {
        this.scrollingManager = scrollingManager;
    }

    /**
     * Returns null while no instance exists and the injector is null, because a null injector
     * never builds one; it still returns an instance created earlier. The second null check inside
     * the lock stops two racing threads from both building.
     */
    public static WaitIfScrollingOperation getInstance(@Nullable final InjectorLike injector) {
        if (instance == null) {
            synchronized (WaitIfScrollingOperation.class) {
                if (instance == null && injector != null) {
                    // Builds the singleton inside the singleton scope and restores the scope state afterwards.
                    ScopeSet scopeSet = ScopeSet.getInstance();
                    byte scopeState = scopeSet.enterDefaultScope();
                    try {
                        InjectorThreadStack ts = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(ts);
                        }
                    } finally {
                        scopeSet.exitScope(scopeState);
                    }
                }
            }
        }

        return instance;
    }

    private static WaitIfScrollingOperation createInstance(final InjectorLike injector) {
        return new WaitIfScrollingOperation(WaitIfScrollingManager.getInstance(injector));
    }

    @Override
    public final ListenableFuture<ResultWithExtra<Void>> process(Object input, Object extra, Priority priority) {
        return waitIfScrolling();
    }

    private ListenableFuture<ResultWithExtra<Void>> waitIfScrolling() {
        return scrollingManager.waitIfScrolling();
    }
}
