package com.facebook.content;

/** Starts the app's own activities; the callers here only hold it. */
public interface SecureContextHelper {
}
