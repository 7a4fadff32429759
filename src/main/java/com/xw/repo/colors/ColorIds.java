/*
 * Three static final ints; one is a compile-time constant, and two get their values in the static
 * initializer.
 */
package com.xw.repo.colors;

/**
 * Color resource ids.
 */
public final class ColorIds {

  public static final int colorAccent;
  public static final int colorPrimary;
  public static final int colorPrimaryDark = 2131034164;

  static {
    // Assigning these here rather than inline means they are not compile-time constants, so
    // callers read the field instead of copying the value.
    colorAccent = 2131034162;
    colorPrimary = 2131034163;
  }
}
