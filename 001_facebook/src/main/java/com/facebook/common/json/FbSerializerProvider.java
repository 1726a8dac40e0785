/*
 * Keeps a process-wide map from model class to its JSON serializer.
 * AutoGenJsonHelper.writeObjectField looks up the value's class here and falls back to Jackson
 * when nothing is registered.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.databind.JsonSerializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The serializers that models registered for their classes. */
public final class FbSerializerProvider {
  private static final Map<Class<?>, JsonSerializer<?>> SERIALIZERS = new ConcurrentHashMap<>();

  private FbSerializerProvider() {
  }

  public static <T> void registerSerializer(Class<T> type, JsonSerializer<T> serializer) {
    SERIALIZERS.put(type, serializer);
  }

  static JsonSerializer<?> getSerializer(Class<?> type) {
    // Lookup is by exact class, so a subclass of a registered class gets null.
    return SERIALIZERS.get(type);
  }
}
