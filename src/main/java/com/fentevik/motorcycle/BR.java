package com.fentevik.motorcycle;

/**
 * Ids of the bindable variables and properties, as the bindings use them.
 */
public class BR {
  public static final int _all = 0;

  public static final int view = 2;

  public static final int vm = 3;

  public static final int loadingState = 20;

  public static final int text4GetCode = 25;

  public static final int state = 46;

  public static final int enableCheckCode = 58;
}
