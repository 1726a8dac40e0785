package com.facebook.ipc.composer.model;

/** The app a post is made through; its smallest form here, filled with app attribution (issue 16). */
public class ComposerAppAttribution {
}
