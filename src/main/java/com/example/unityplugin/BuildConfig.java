package com.example.unityplugin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.valueOf("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.example.unityplugin";
  public static final String BUILD_TYPE = "debug";
}
