package com.facebook.imagepipeline.decoder;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.StreamUtil;
import com.facebook.imagepipeline.memory.CommonByteArrayPool;
import com.facebook.imagepipeline.memory.PooledByteArrayBufferedInputStream;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.io.Closeables;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

/**
 * A stateful parser for JPEG streams.
 *
 * <p>Each call to {@link #parse} continues from where the previous one stopped and looks for
 * scan headers, skipping the contents of the other segments.
 * While parsing it keeps track of number of scans, position of last and penultimate scan.
 * The outputs of this class are:
 * <ul>
 * <li>is there a new scan; </li>
 * <li>index of the last scan; </li>
 * <li>offset in bytes for the best scan (penultimate scan) or zero if there is no "best scan" yet
 * </ul>
 */
public class ProgressiveJpegParser {
  /**
   * State machine state.
   *
   * <p>At every byte, the parser picks the next state based on the state it's in and the byte
   * it reads.
   */
  private static enum State {
    SOI_FIRST_BYTE,        // Expecting 0xFF, the first byte of the start-of-image marker.
    SOI_SECOND_BYTE,       // Expecting 0xD8, the second byte of the start-of-image marker.
    BETWEEN_SEGMENTS,      // Looking for 0xFF, the start of the next marker.
    MARKER,                // Reading the byte that follows 0xFF.
    FIRST_BYTE_OF_LENGTH,  // Reading the first byte of the segment length.
    SECOND_BYTE_OF_LENGTH, // Reading the second byte of the segment length.
    NOT_A_JPEG,            // The stream doesn't start with SOI; parsing has stopped.
  }

  private final CommonByteArrayPool bytePool;

  // Total number of bytes of the stream consumed so far.
  private int bytesParsed;
  // The previous byte read; used to build the two-byte segment length.
  private int lastByte;
  // The total number of scans we've seen so far.
  private int scanCount;
  // The offset of the best scan we've found so far for this image or 0 if there hasn't been one yet
  private int bestScanOffset;
  // The index of the last scan we've seen for this image.
  private int lastScanIndex;

  // The state of the parser.
  private State state = State.SOI_FIRST_BYTE;

  /**
   * Instantiates a new parser, which will take its read buffers from the given pool.
   */
  public ProgressiveJpegParser(@Nonnull CommonByteArrayPool bytePool) {
    this.bytePool = Preconditions.checkNotNull(bytePool);
  }

  public final boolean parse(CloseableReference<PooledByteBuffer> bytesRef) {
	    // Nothing to do once the stream turned out not to be a JPEG
	    if (state == State.NOT_A_JPEG) {
	      return false;
	    }

	    PooledByteBuffer buffer = bytesRef.get();
	    // The buffer holds the entire stream received so far, so only the part beyond bytesParsed
	    // is new.
	    int newBytes = buffer.size() - bytesParsed;
	    // Nothing to do until there's at least one new byte available
	    if (newBytes <= 0)
	      return false;

	    PooledByteArrayBufferedInputStream is =
	        new PooledByteArrayBufferedInputStream(buffer.getStream(), bytePool.get(16*1024), bytePool);
	    try {
	      // Already-parsed bytes are skipped so the state machine resumes exactly where the
	      // previous call stopped.
	      StreamUtil.skip(is, bytesParsed);
	      return parseStream(is);
	    } catch (IOException ioe) {
	      Throwables.propagate(ioe);
	    } finally {
	      Closeables.closeQuietly(is);
	    }

	    return false;
  }

  /**
   * Parses the given InputStream.
   *
   * @return whether a new scan was found while parsing this chunk of the stream
   */
  private boolean parseStream(InputStream is) {
    int value;  // The byte we're examining in this iteration.
    int lastDetectedScanIndex = lastScanIndex;
    try {
      // This is the state machine that keeps track of where we are while parsing bytes.
      // After each byte, we transition to a new state.
      while (state != State.NOT_A_JPEG && (value = is.read()) != -1) {
        // bytesParsed counts every consumed byte, including the skipped segment bodies added
        // below.
        bytesParsed++;

        switch (state) {
          case SOI_FIRST_BYTE:
            if (value == 0xFF) {
              state = State.SOI_SECOND_BYTE;
            } else {
              state = State.NOT_A_JPEG;
            }
            break;
          case SOI_SECOND_BYTE:
            if (value == 0xD8) {
              state = State.BETWEEN_SEGMENTS;
            } else {
              state = State.NOT_A_JPEG;
            }
            break;
          case BETWEEN_SEGMENTS:
            if (value == 0xFF) {
              state = State.MARKER;
            }
            break;
         case MARKER:
           if (value == 0xFF) {
              // Padding between segments.
              state = State.MARKER;
           } else if (value == 0x00) {
             // "ff 00" stands for a plain 0xff byte inside entropy-coded data.
             state = State.BETWEEN_SEGMENTS;
           } else {
             if ((value == 0xDA) || (value == 0xD9)) {
               // SOS and EOI both mark a new scan.
               recordScan(bytesParsed - 2);
             }
             if (isSegmentMarker(value)) {
               state = State.FIRST_BYTE_OF_LENGTH;
             } else {
               state = State.BETWEEN_SEGMENTS;
             }
           }
           break;
         case FIRST_BYTE_OF_LENGTH:
           // The length is assembled once the second byte has been read.
           state = State.SECOND_BYTE_OF_LENGTH;
           break;
         case SECOND_BYTE_OF_LENGTH:
           // Skips the rest of the segment; the length includes its own two bytes.
           int segmentLength = (lastByte << 8) + value;
           int bytesToSkip = segmentLength - 2;
           StreamUtil.skip(is, bytesToSkip);
           bytesParsed += bytesToSkip;
           state = State.BETWEEN_SEGMENTS;
           break;
         default:
           Preconditions.checkState(false);
         }
         // lastByte must be updated after every byte, because the length's high byte is the one
         // read just before the low byte.
         lastByte = value;
       }
     } catch (IOException ioe) {
       Throwables.propagate(ioe);
     }

     boolean foundNewScan = lastDetectedScanIndex != lastScanIndex;
     // The first scan keeps lastScanIndex at 0, so only the second and later scans are reported as
     // new.
     return (state != State.NOT_A_JPEG) && foundNewScan;
   }

  // Returns whether the marker is followed by a length field. Standalone markers
  // are: 01 (TEM); RST0-RST7 (restart markers); SOI; EOI.
  private static boolean isSegmentMarker(int value) {
    // RST0 to RST7 are 0xD0 to 0xD7; this range and the markers listed above carry no length.
    return value != 0x01
        && (value < 0xD0 || value > 0xD7)
        && (value != 0xD9)
        && (value != 0xD8);
  }

  /**
   * Records that a new scan has been found.
   *
   * @param bytesScanned offset of the marker that starts this scan
   */
  private void recordScan(int bytesScanned) {
    // The first scan never sets the offset. After scans at 300 and 900, bestScanOffset is 900 and
    // lastScanIndex is 1, so the bytes before 900 hold one complete scan.
    if (scanCount > 0)
      bestScanOffset = bytesScanned;

    lastScanIndex = scanCount++;
  }

  public final boolean hasScanData() {
    // More than one byte parsed while still not NOT_A_JPEG means both SOI bytes have matched.
    return (bytesParsed > 1) && (state != State.NOT_A_JPEG);
  }

  public final int getBestScanOffset() {
    return bestScanOffset;
  }

  public final int getLastScanIndex() {
    return lastScanIndex;
  }
}
