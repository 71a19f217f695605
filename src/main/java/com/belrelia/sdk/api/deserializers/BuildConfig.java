package com.belrelia.sdk.api.deserializers;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belrelia.sdk.api.deserializers";
  public static final String BUILD_TYPE = "release";
  public static final String GIT_INFO = "Git: release/5.4.15 (a9329e2ea) by Sam Example 2022.07.21 at 13:30:43 PDT";
}
