package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/** A listening executor; the UI-thread one runs its tasks on the main looper. */
public interface FbListeningScheduledExecutorService extends ListeningScheduledExecutorService {
}
