package com.valrolia.japanese_chinesetranslator;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valrolia.japanese_chinesetranslator";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 66;
  public static final String VERSION_NAME = "5.1.23";
}
