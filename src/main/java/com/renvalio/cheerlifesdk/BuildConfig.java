package com.renvalio.cheerlifesdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gold.tycoon.casino";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "SingaporeNOLOG";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.1.0";
  // Fields from product flavor: Singapore
  public static final String FLAVOR_ENV = "Singapore";
  // Fields from product flavor: NOLOG
  public static final String FLAVOR_LOG = "NOLOG";
}
