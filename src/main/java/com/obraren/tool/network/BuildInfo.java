/*
 * Fixed build settings for the network library, held as compile-time constants that callers read
 * directly.
 */
package com.obraren.tool.network;

/**
 * 构建配置常量
 */
public final class BuildInfo {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 313;

    public static final String VERSION_NAME = "3.1.3";

    public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.network";

    public static final String BUILD_TYPE = "release";
}
