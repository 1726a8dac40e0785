/*
 * Holds a row's horizontal and vertical padding, in dp, as final fields.
 */
package com.facebook.feed.rows.styling;

/** A row's padding, in dp. */
public class PaddingStyle {
  /**
   * 12 dp horizontally, 8 dp vertically.
   */
  public static final PaddingStyle DEFAULT = new PaddingStyle(12, 8);
  public final int horizontalDp;
  public final int verticalDp;

  public PaddingStyle(int horizontalDp, int verticalDp) {
    this.horizontalDp = horizontalDp;
    this.verticalDp = verticalDp;
  }
}
