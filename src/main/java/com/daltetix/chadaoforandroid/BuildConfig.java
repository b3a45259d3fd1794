package com.daltetix.chadaoforandroid;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.daltetix.chadaoforandroid";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 63;
    public static final String VERSION_NAME = "4.4.3";
    public BuildConfig() {}
}
