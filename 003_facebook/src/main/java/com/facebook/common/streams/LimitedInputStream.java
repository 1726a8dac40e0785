/*
 * Counts down a byte budget on each read or skip, and reports end of stream once the budget is
 * spent, without reading the inner stream any further.
 */
package com.facebook.common.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads at most a given number of bytes of another stream; mark and reset pass through. */
public class LimitedInputStream extends FilterInputStream {
  private int left;
  private int leftAtMark;

  public LimitedInputStream(InputStream in, int limit) {
    super(in);
    this.left = limit;
  }

  @Override
  public int read() throws IOException {
    int value = left > 0 ? in.read() : -1;
    if (value != -1) {
      left--;
    }
    return value;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // Asks the inner stream for no more than the budget: with left at 3 and length at 10, it
    // requests 3 bytes.
    int count = left > 0 ? in.read(buffer, offset, Math.min(length, left)) : -1;
    if (count > 0) {
      left -= count;
    }
    return count;
  }

  @Override
  public long skip(long count) throws IOException {
    long skipped = in.skip(Math.min(count, left));
    left -= (int) skipped;
    return skipped;
  }

  @Override
  public int available() throws IOException {
    return Math.min(in.available(), left);
  }

  @Override
  public synchronized void mark(int readLimit) {
    in.mark(readLimit);
    // Saving the budget with the mark lets reset give back the bytes read since the mark, which
    // keeps the limit in step with the inner stream's position.
    leftAtMark = left;
  }

  @Override
  public synchronized void reset() throws IOException {
    in.reset();
    left = leftAtMark;
  }
}
