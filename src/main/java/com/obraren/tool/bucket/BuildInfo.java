package com.obraren.tool.bucket;

/**
 * 编译信息
 */
public final class BuildInfo {

    /**
     * 当前版本的版本Code
     */
    public static final int VERSION_CODE = 60041;

    /**
     * 当前版本的版本名
     */
    public static final String VERSION_NAME = "6.0.0.4.1";

    /**
     * 当前是否为Debug版本
     */
    public static final boolean DEBUG = false;

    /**
     * 当前包名
     */
    public static final String PACKAGE_NAME = "com.obraren.tool.bucket";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
