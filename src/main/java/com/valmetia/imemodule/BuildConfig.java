package com.valmetia.imemodule;

/**
 * Automatically generated file. Do not modify!
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.valmetia.imemodule";
  public static final String BUILD_TYPE = "release";
  public static final String AppCommitHead = "8ae00124be4280d490ddd4712077b9370a5b6527";
  public static final String SdkCommitHead = "";
  public static final String versionName = "20250806.19";
  public static final String AppBuildTime = "2025-08-06 19:11:30 +0800";
  public static final Boolean offline = Boolean.parseBoolean("true");
}
