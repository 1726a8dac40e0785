package com.facebook.common.json;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import lombok.SneakyThrows;

/**
 * One @JsonProperty field of a model: it sets the field (from JSON, a Parcel or a flat buffer) and
 * gets its value through the field's @JsonGetter getter where there is one.
 */
public final class FbJsonField {
  private static final Map<Class<?>, Map<String, FbJsonField>> FIELDS = new ConcurrentHashMap<>();

  public final Field field;
  @Nullable private final Method getter;

  private FbJsonField(Field field, @Nullable Method getter) {
    this.field = field;
    this.getter = getter;
  }

  /** The model class's fields by JSON name: superclass fields first, each in declaration order. */
  public static Map<String, FbJsonField> forClass(Class<?> type) {
    return FIELDS.computeIfAbsent(type, FbJsonField::collect);
  }

  /** A new model made with its no-argument constructor, which may be private. */
  @SneakyThrows
  public static <T> T newModel(Class<T> type) {
    Constructor<T> constructor = type.getDeclaredConstructor();
    constructor.setAccessible(true);
    return constructor.newInstance();
  }

  private static Map<String, FbJsonField> collect(Class<?> type) {
    List<Class<?>> classes = new ArrayList<>();
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      classes.add(0, c);
    }
    Map<String, FbJsonField> fields = new LinkedHashMap<>();
    for (Class<?> c : classes) {
      for (Field field : c.getDeclaredFields()) {
        JsonProperty property = field.getAnnotation(JsonProperty.class);
        if (property != null) {
          field.setAccessible(true);
          fields.put(property.value(), new FbJsonField(field, getter(type, property.value())));
        }
      }
    }
    return Collections.unmodifiableMap(fields);
  }

  @Nullable
  private static Method getter(Class<?> type, String name) {
    for (Method method : type.getMethods()) {
      JsonGetter getter = method.getAnnotation(JsonGetter.class);
      if (getter != null && getter.value().equals(name) && method.getParameterCount() == 0) {
        return method;
      }
    }
    return null;
  }

  /** Reads the JSON value at the parser's current token into this field of the model. */
  public void read(Object model, JsonParser parser, DeserializationContext context) throws IOException {
    set(model, AutoGenJsonHelper.readValue(parser, context, context.getTypeFactory().constructType(field.getGenericType())));
  }

  /** Sets the field; a list becomes an ImmutableList and null leaves the field as it is. */
  @SneakyThrows
  public void set(Object model, @Nullable Object value) {
    if (value != null) {
      field.set(model, value instanceof List ? ImmutableList.copyOf((List<?>) value) : value);
    }
  }

  @SneakyThrows
  @Nullable
  public Object get(Object model) {
    return getter != null ? getter.invoke(model) : field.get(model);
  }
}
