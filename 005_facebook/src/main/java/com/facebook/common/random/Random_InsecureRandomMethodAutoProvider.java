/*
 * Each call to provideRandom returns a new java.util.Random; no instance is shared.
 */
package com.facebook.common.random;

import java.util.Random;

/** Supplies the @InsecureRandom Random. */
public final class Random_InsecureRandomMethodAutoProvider {
  private Random_InsecureRandomMethodAutoProvider() {
  }

  public static Random provideRandom() {
    return new Random();
  }
}
