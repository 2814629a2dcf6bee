package com.valdevio.bolt.android;

/**
 * Binding variable ids of the app module; 0 stands for all variables, matching InnerBrLookup in
 * the mapper.
 */
public class BR {
  public static final int _all = 0;

  public static final int callback = 1;
}
