/*
 * Build constants for the prodNormalRelease variant, written in the form of a generated
 * BuildConfig. Only the fields the code reads are present.
 */
package com.brasalor.LanvoTo4;

public final class BuildConfig {
  /**
   * False: the locations screen talks to the REST service rather than the mock interceptor.
   */
  public static final boolean usesMockServices = false;

  /**
   * Misses allowed per memory game; the game layout shows one dot per remaining miss, five in all.
   */
  public static final int numGameMissesAllowed = 5;
}
