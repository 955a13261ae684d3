package com.ixnevex.cloud.webtv.yunshang;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixnevex.cloud.webtv.chaotian";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "chaotian";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "5.2.0";
}
