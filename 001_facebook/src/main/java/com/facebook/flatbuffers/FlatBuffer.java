package com.facebook.flatbuffers;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbJsonField;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Reads the slots of a flat buffer table at (buffer, position); FlatBuffers' own Table does the
 * byte work. An empty slot reads as null, 0 or an empty list.
 */
public final class FlatBuffer {
  private FlatBuffer() {
  }

  /** One slot of a table: its value position, 0 when the slot is empty. */
  private static final class Slot extends Table {
    final int offset;
    final int at;

    Slot(ByteBuffer buffer, int position, int slot) {
      __reset(position, buffer);
      offset = __offset(4 + 2 * slot);
      at = offset == 0 ? 0 : position + offset;
    }

    String string(int at) {
      return __string(at);
    }

    /** The value positions of a vector's elements. */
    int[] elements() {
      int[] elements = new int[offset == 0 ? 0 : __vector_len(offset)];
      for (int i = 0; i < elements.length; i++) {
        elements[i] = __vector(offset) + 4 * i;
      }
      return elements;
    }
  }

  /** Reads a model from the table at position with a new instance of the class. */
  private static <T extends Flattenable> T readFlattenable(ByteBuffer buffer, int position, Class<T> type) {
    T model = FbJsonField.newModel(type);
    model.readFromFlatBuffer(buffer, position);
    return model;
  }

  /** The root model of a buffer that FlatBufferBuilder.finish returned. */
  public static <T extends Flattenable> T getRootFlattenable(ByteBuffer buffer, Class<T> type) {
    return readFlattenable(buffer, buffer.position() + buffer.getInt(buffer.position()), type);
  }

  @Nullable
  public static String getString(ByteBuffer buffer, int position, int slot) {
    Slot value = new Slot(buffer, position, slot);
    return value.at == 0 ? null : value.string(value.at);
  }

  @Nullable
  public static String getEnumName(ByteBuffer buffer, int position, int slot) {
    return getString(buffer, position, slot);
  }

  public static int getInt(ByteBuffer buffer, int position, int slot) {
    Slot value = new Slot(buffer, position, slot);
    return value.at == 0 ? 0 : buffer.getInt(value.at);
  }

  public static byte getByte(ByteBuffer buffer, int position, int slot) {
    Slot value = new Slot(buffer, position, slot);
    return value.at == 0 ? 0 : buffer.get(value.at);
  }

  /** An empty slot gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE, as an unknown name does. */
  public static <E extends Enum<E>> E getEnum(ByteBuffer buffer, int position, int slot, Class<E> type) {
    return AutoGenJsonHelper.enumValueOf(type, getString(buffer, position, slot));
  }

  @Nullable
  public static <T extends Flattenable> T getFlattenable(ByteBuffer buffer, int position, int slot, Class<T> type) {
    Slot value = new Slot(buffer, position, slot);
    return value.at == 0 ? null : readFlattenable(buffer, value.at + buffer.getInt(value.at), type);
  }

  public static <T extends Flattenable> List<T> getFlattenableList(ByteBuffer buffer, int position, int slot, Class<T> type) {
    List<T> models = new ArrayList<>();
    for (int at : new Slot(buffer, position, slot).elements()) {
      models.add(readFlattenable(buffer, at + buffer.getInt(at), type));
    }
    return models;
  }

  public static List<Integer> readIntList(ByteBuffer buffer, int position, int slot) {
    List<Integer> values = new ArrayList<>();
    for (int at : new Slot(buffer, position, slot).elements()) {
      values.add(buffer.getInt(at));
    }
    return values;
  }

  public static <E extends Enum<E>> List<E> getEnumList(ByteBuffer buffer, int position, int slot, Class<E> type) {
    List<E> values = new ArrayList<>();
    Slot vector = new Slot(buffer, position, slot);
    for (int at : vector.elements()) {
      values.add(AutoGenJsonHelper.enumValueOf(type, vector.string(at)));
    }
    return values;
  }
}
