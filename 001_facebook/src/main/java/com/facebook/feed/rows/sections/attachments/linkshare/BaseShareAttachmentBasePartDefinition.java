package com.facebook.feed.rows.sections.attachments.linkshare;

/** The base of the link-share attachment rows; the lead-gen page names it as its images' caller. */
public class BaseShareAttachmentBasePartDefinition {
}
