package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

import javax.annotation.Nullable;

/** Reads and writes the values of model fields as JSON. */
public final class AutoGenJsonHelper {
  private AutoGenJsonHelper() {
  }

  public static void checkSerializerProvider(SerializerProvider provider) {
    Preconditions.checkNotNull(provider, "no serializer provider");
  }

  /** Writes one field: a model through the serializer registered for its class, else Jackson's. */
  @SuppressWarnings("unchecked")
  public static void writeObjectField(JsonGenerator generator, SerializerProvider provider, String name, @Nullable Object value) throws IOException {
    generator.writeFieldName(name);
    JsonSerializer<Object> serializer = value == null ? null : (JsonSerializer<Object>) FbSerializerProvider.getSerializer(value.getClass());
    if (serializer != null) {
      serializer.serialize(value, generator, provider);
    } else {
      provider.defaultSerializeValue(value, generator);
    }
  }

  /**
   * Reads the value at the current token as the given type: lists as ImmutableLists without null
   * elements, enums by name (an unknown name gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE), models
   * through their own deserializers.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Nullable
  static Object readValue(JsonParser parser, DeserializationContext context, JavaType type) throws IOException {
    if (parser.currentToken() == JsonToken.VALUE_NULL) {
      return null;
    }
    if (type.isEnumType()) {
      return enumValueOf((Class) type.getRawClass(), parser.getText());
    }
    if (type.isCollectionLikeType()) {
      ImmutableList.Builder<Object> list = ImmutableList.builder();
      while (parser.nextToken() != JsonToken.END_ARRAY) {
        Object element = readValue(parser, context, type.getContentType());
        if (element != null) {
          list.add(element);
        }
      }
      return list.build();
    }
    return context.readValue(parser, type);
  }

  /** The enum constant of that name, else UNSET_OR_UNRECOGNIZED_ENUM_VALUE. */
  public static <E extends Enum<E>> E enumValueOf(Class<E> type, @Nullable String name) {
    try {
      return Enum.valueOf(type, name);
    } catch (RuntimeException unknown) {
      return Enum.valueOf(type, "UNSET_OR_UNRECOGNIZED_ENUM_VALUE");
    }
  }
}
