/*
 * Passes reads to the inner stream until it reports end, then serves the tail from the index
 * tailRead. mark saves that index and reset restores it, together with the inner stream's
 * position.
 */
package com.facebook.common.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads another stream, then the given tail bytes; mark and reset pass through. */
public class TailAppendingInputStream extends FilterInputStream {
  private final byte[] tail;
  private int tailRead;
  private int tailReadAtMark;

  public TailAppendingInputStream(InputStream in, byte[] tail) {
    super(in);
    this.tail = tail;
  }

  @Override
  public int read() throws IOException {
    int value = in.read();
    // & 0xFF turns a signed byte into 0..255, so a tail byte of 0xFF is not taken for end of
    // stream.
    return value != -1 ? value : tailRead < tail.length ? tail[tailRead++] & 0xFF : -1;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    int count = in.read(buffer, offset, length);
    if (count != -1 || length == 0) {
      return count;
    }
    // With a 5-byte tail, 2 bytes served and length 10, this copies 3 bytes; the next call finds 0
    // left and returns -1.
    count = Math.min(length, tail.length - tailRead);
    if (count == 0) {
      return -1;
    }
    System.arraycopy(tail, tailRead, buffer, offset, count);
    tailRead += count;
    return count;
  }

  @Override
  public synchronized void mark(int readLimit) {
    in.mark(readLimit);
    tailReadAtMark = tailRead;
  }

  @Override
  public synchronized void reset() throws IOException {
    in.reset();
    tailRead = tailReadAtMark;
  }
}
