package com.facebook.feed.rows.sections.attachments.popover;

/** A page of a MultiPagePopoverFragment. */
public interface MultiPageBaseContentFragment {
  /** Whether the page took the back press; if not, the popover goes back a page or closes. */
  boolean onBackPressed();
}
