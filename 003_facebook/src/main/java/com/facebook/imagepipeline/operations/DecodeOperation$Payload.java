package com.facebook.imagepipeline.operations;

/** How a request wants its image decoded. */
public class DecodeOperation$Payload {
  /** Whether a JPEG may be incomplete: its end marker is then written and its scans counted. */
  public boolean checkScans;
  /** Scans that an incomplete JPEG needs for its bitmap to be pinned. */
  public int numScansNeededToBePinned;
  /** Animated images are decoded at 1/sampleSize of their size. */
  public int sampleSize = 1;
}
