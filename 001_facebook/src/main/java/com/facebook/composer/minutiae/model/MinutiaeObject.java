package com.facebook.composer.minutiae.model;

/** The activity or feeling chosen for the post; chosen with minutiae (issue 16). */
public class MinutiaeObject {
}
