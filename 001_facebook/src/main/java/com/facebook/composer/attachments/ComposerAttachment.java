package com.facebook.composer.attachments;

/** A photo or video attached to the post; built from captured media with attachments (issue 16). */
public class ComposerAttachment {
}
