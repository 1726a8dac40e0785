package com.facebook.inject;

/** The scopes entered on this thread, as bits; entering returns the state that exitScope restores. */
public class ScopeSet {
  private static final ScopeSet instance = new ScopeSet();
  private final ThreadLocal<Byte> state = ThreadLocal.withInitial(() -> (byte) 0);

  public static ScopeSet getInstance() {
    return instance;
  }

  public byte enterScope(byte scope) {
    byte previous = state.get();
    state.set((byte) (previous | scope));
    return previous;
  }

  public byte enterDefaultScope() {
    byte previous = state.get();
    state.set((byte) 0);
    return previous;
  }

  public void exitScope(byte previous) {
    state.set(previous);
  }
}
