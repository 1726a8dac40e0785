package com.facebook.common.identifiers;

import java.util.UUID;

/** Makes random UUIDs, for ids the client gives. */
public final class SafeUUIDGenerator {
  private SafeUUIDGenerator() {
  }

  public static UUID generate() {
    return UUID.randomUUID();
  }
}
