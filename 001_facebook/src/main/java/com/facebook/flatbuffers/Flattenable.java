package com.facebook.flatbuffers;

import java.nio.ByteBuffer;

/** A model that writes itself as a flat buffer table and reads itself back from one. */
public interface Flattenable {
  /** Writes the model's table (its children first) and returns the table's offset. */
  int writeToFlatBuffer(FlatBufferBuilder builder);

  /** Reads the model from the table at that position, or records it for reading on first use. */
  void readFromFlatBuffer(ByteBuffer buffer, int position);
}
