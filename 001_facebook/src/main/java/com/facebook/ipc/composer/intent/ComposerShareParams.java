package com.facebook.ipc.composer.intent;

/** What a share composer shares; its link and shareable join with share links (issue 15). */
public class ComposerShareParams {
}
