package com.facebook.flatbuffers;

import com.google.common.primitives.Ints;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Writes models as flat buffer tables; FlatBuffers' own builder does the byte work. The slots of an
 * open table are kept until endObject, so strings, vectors and other tables may be created while
 * it is open. A null value or offset 0 leaves its slot empty.
 */
public class FlatBufferBuilder {
  private static final int INT = 1;
  private static final int BYTE = 2;
  private static final int REFERENCE = 3;

  private final com.google.flatbuffers.FlatBufferBuilder builder = new com.google.flatbuffers.FlatBufferBuilder();
  /** Per open table: kind and value of each slot. */
  private final Deque<int[][]> tables = new ArrayDeque<>();

  public int createString(@Nullable String value) {
    return value == null ? 0 : builder.createString(value);
  }

  public int createFlattenable(@Nullable Flattenable model) {
    return model == null ? 0 : model.writeToFlatBuffer(this);
  }

  @Nullable
  public int[] createFlattenableList(@Nullable List<? extends Flattenable> models) {
    return models == null ? null : models.stream().mapToInt(this::createFlattenable).toArray();
  }

  public void startObject(int slots) {
    tables.push(new int[2][slots]);
  }

  public int endObject() {
    int[][] table = tables.pop();
    builder.startTable(table[0].length);
    for (int slot = 0; slot < table[0].length; slot++) {
      if (table[0][slot] == INT) {
        builder.addInt(slot, table[1][slot], 0);
      } else if (table[0][slot] == BYTE) {
        builder.addByte(slot, (byte) table[1][slot], 0);
      } else if (table[0][slot] == REFERENCE) {
        builder.addOffset(slot, table[1][slot], 0);
      }
    }
    return builder.endTable();
  }

  private void put(int slot, int kind, int value) {
    tables.peek()[0][slot] = kind;
    tables.peek()[1][slot] = value;
  }

  public void addInt(int slot, int value) {
    put(slot, INT, value);
  }

  public void addByte(int slot, byte value) {
    put(slot, BYTE, value);
  }

  public void addReference(int slot, int offset) {
    if (offset != 0) {
      put(slot, REFERENCE, offset);
    }
  }

  public void addReferences(int slot, @Nullable int[] offsets) {
    if (offsets != null) {
      addReference(slot, builder.createVectorOfTables(offsets));
    }
  }

  public void addString(int slot, @Nullable String value) {
    addReference(slot, createString(value));
  }

  /** Stores the enum's name. */
  public void addEnum(int slot, @Nullable Enum<?> value) {
    addString(slot, value == null ? null : value.name());
  }

  public void addEnumList(int slot, @Nullable List<? extends Enum<?>> values) {
    if (values != null) {
      addReferences(slot, values.stream().mapToInt(value -> createString(value.name())).toArray());
    }
  }

  public void addIntList(int slot, @Nullable List<Integer> values) {
    if (values != null) {
      builder.startVector(4, values.size(), 4);
      for (int value : com.google.common.collect.Lists.reverse(values)) {
        builder.addInt(value);
      }
      addReference(slot, builder.endVector());
    }
  }

  /** Ends the buffer with the table at rootOffset as its root (see FlatBuffer.getRootFlattenable). */
  public ByteBuffer finish(int rootOffset) {
    builder.finish(rootOffset);
    return builder.dataBuffer();
  }
}
