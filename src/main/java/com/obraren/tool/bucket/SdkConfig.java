/*
 * Holds the SDK's settings as one object and builds it through the nested fluent Builder, whose
 * build method copies each builder field into a new SdkConfig and then sets the process-wide debug
 * flag and log switch. Reading code gets values through getters. Only tracker, extra and cacheType
 * can change after build, through their setters. Five fields (the prod and test URLs, the prod and
 * test hosts and the rebate URL) have no builder counterpart and keep their declared values.
 * Builder defaults differ from the field initializers here for level, loggable and version, so a
 * built config and a directly constructed one start from different values.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.AppDebug;

import java.util.List;

import unnamed.LogSwitch;
import unnamed.SdkCallback;
import unnamed.Tracker;

/**
 * The implicit constructor is public, so the field initializers below take effect only for
 * instances made with new SdkConfig() directly, and for the fields that build does not copy.
 */
public class SdkConfig {

    private String userAgent = "";
    /**
     * Kept as text, not a number; build copies the string as given, so no parsing or range check
     * happens here.
     */
    private String sessionTimeout = "200000";
    private String shareTitle = "";
    private String shareUrl = "";
    private String imageUrl = "";
    private String uuid = "";
    private String tokenUrl;
    private String fanliUrl;
    private String apiKey;
    private String channel;
    private int retryCount = 0;
    private String cookie = "";
    private String appVersion;
    private String secret = "";
    private String token = "";
    private String clientId = "";
    private String bucketName;
    private String region = "";
    private String language = "";
    private String campaign = "";
    private String appName = "";
    private int cacheType;
    private String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=app";
    private String sensorsTestUrl = "http://sensorstest.analytics.example/sa?project=app_test";
    private String fallbackId = "";
    private String schema = "1";
    private String platform = "bbznet";
    /**
     * The annotation is not checked at runtime; build copies null here if Builder.setActivityClass
     * was never called.
     */
    @NonNull
    private Class<?> activityClass;
    @NonNull
    private Class<?> serviceClass;
    private String productPrefix = "17305_prdid_";
    @NonNull
    private String extraInfo = "";
    private boolean debugPrint = false;
    private boolean silent = false;
    /**
     * May be null; build copies whatever the builder holds, and Builder starts with null.
     */
    private SdkCallback callback;
    /**
     * A direct instance reports 1, but a built one reports 0 unless Builder.setVersion is called,
     * because the Builder field starts at 0 and build always copies it.
     */
    private int version = 1;
    private boolean logEnabled;
    /**
     * prodUrl, testUrl, prodHost, testHost and rebateUrl have no Builder fields, no setters, and
     * no assignment in build, so every instance returns these declared strings.
     */
    private String prodUrl = "https://tool.service.example/";
    private String testUrl = "https://testtool.service.example/";
    private boolean trackEnabled;
    /**
     * Defaults to 0 here, while a built config gets 1 from Builder unless setLevel says otherwise.
     */
    private int level;
    private Tracker tracker;
    private NotificationConfig notificationConfig;
    /**
     * False for a direct instance but true for a built one, since Builder starts loggable at true.
     */
    private boolean loggable;
    private Object extra;
    private String sourceName;
    private List<Class<?>> routeClasses;
    private String prodHost = "https://tool.service.example/";
    private String testHost = "https://testtool.service.example/";
    private String rebateUrl = "http://rebate.example/";
    private boolean splashEnabled;

    public String getAppName() {
        return appName;
    }

    public String getLanguage() {
        return language;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Class<?> getServiceClass() {
        return serviceClass;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    public String getFanliUrl() {
        return fanliUrl;
    }

    public String getProdUrl() {
        return prodUrl;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * One of only three setters on the built object, along with setExtra and setCacheType; because
     * ToolSdk shares one instance, a change made here is seen by every later getConfig caller.
     */
    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public SdkCallback getCallback() {
        return callback;
    }

    public String getUuid() {
        return uuid;
    }

    @NonNull
    public String getExtraInfo() {
        return extraInfo;
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getProductPrefix() {
        return productPrefix;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Returns the same list the builder was given, not a copy, so later changes to that list show
     * up here.
     */
    public List<Class<?>> getRouteClasses() {
        return routeClasses;
    }

    public boolean isLoggable() {
        return loggable;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getProdHost() {
        return prodHost;
    }

    public boolean isSilent() {
        return silent;
    }

    /**
     * See the version field: 0 for a built config unless set, 1 for a direct instance.
     */
    @Deprecated
    public int getVersion() {
        return version;
    }

    public String getCampaign() {
        return campaign;
    }

    public Object getExtra() {
        return extra;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public String getSensorsTestUrl() {
        return sensorsTestUrl;
    }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public int getCacheType() {
        return cacheType;
    }

    public boolean isDebugPrint() {
        return debugPrint;
    }

    public String getTestHost() {
        return testHost;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getSensorsUrl() {
        return sensorsUrl;
    }

    public String getRebateUrl() {
        return rebateUrl;
    }

    /**
     * Replaces the object copied from the builder; it works on the shared instance, as setTracker
     * does.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getSchema() {
        return schema;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSessionTimeout() {
        return sessionTimeout;
    }

    public String getToken() {
        return token;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * For a built config this holds the builder's userAgent whenever the builder's fallbackId was
     * null or empty; it can only be empty if userAgent was empty too.
     */
    public String getFallbackId() {
        return fallbackId;
    }

    public String getRegion() {
        return region;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * Changes the value copied from Builder.setCacheType; the field has no declared default, so it
     * starts at 0 unless set.
     */
    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    /**
     * Null if the builder never set it; see the note on the field.
     */
    public Class<?> getActivityClass() {
        return activityClass;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * Each setter stores its argument and returns the same builder, so calls chain in any order
     * and a later call to the same setter wins. build can run more than once and makes a new
     * SdkConfig each time. Object values such as the route list, extra, tracker and callback are
     * passed by reference, so configs built from one builder share them.
     */
    public static final class Builder {
        private boolean logEnabled;
        private String userAgent = "";
        private String sessionTimeout = "200000";
        private String shareTitle = "";
        private String shareUrl = "";
        private String imageUrl = "";
        private String uuid = "";
        private String cookie = "";
        private String secret = "";
        private String schema = "1";
        private String token = "";
        private String region = "";
        private String language = "";
        private String campaign = "";
        private String appName = "";
        private String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=app";
        private String sensorsTestUrl = "http://sensorstest.analytics.example/sa?project=app_test";
        private String fallbackId = "";
        private String productPrefix = "17305_prdid_";
        /**
         * This true, and not the false in SdkConfig, is what a built config gets unless
         * setLoggable(false) is called.
         */
        private boolean loggable = true;
        private String bucketName;
        private String channel;
        /**
         * A built config starts at level 1; SdkConfig's own default is 0.
         */
        private int level = 1;
        private String platform = "bbznet";
        private List<Class<?>> routeClasses;
        private Object extra;
        private String appVersion;
        private String apiKey;
        private String tokenUrl;
        private String fanliUrl;
        private int cacheType;
        private String sourceName;
        private boolean trackEnabled;
        @NonNull
        private String extraInfo = "";
        private int retryCount = 0;
        private boolean debugPrint = false;
        private boolean silent = false;
        private SdkCallback callback;
        /**
         * Starts at 0, unlike SdkConfig's 1; build copies it as is.
         */
        private int version;
        private boolean splashEnabled;
        private Tracker tracker;
        private String clientId = "";
        @NonNull
        private Class<?> activityClass;
        @NonNull
        private Class<?> serviceClass;
        private NotificationConfig notificationConfig;

        /**
         * The same as new Builder(); each call gives an independent builder with the defaults
         * above.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        @Deprecated
        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public Builder setTracker(Tracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public Builder setLoggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setDebugPrint(boolean debugPrint) {
            this.debugPrint = debugPrint;
            return this;
        }

        /**
         * Fields are copied one by one. A new setting needs a field here, a setter, and a copy
         * line in this method. If the copy line is missing, the built config keeps SdkConfig's
         * initializer and the setter has no effect.
         */
        public SdkConfig build() {
            SdkConfig sdkConfig = new SdkConfig();
            sdkConfig.uuid = this.uuid;
            sdkConfig.cookie = this.cookie;
            sdkConfig.appName = this.appName;
            sdkConfig.userAgent = this.userAgent;
            sdkConfig.productPrefix = this.productPrefix;
            sdkConfig.sensorsUrl = this.sensorsUrl;
            sdkConfig.language = this.language;
            sdkConfig.campaign = this.campaign;
            sdkConfig.sessionTimeout = this.sessionTimeout;
            sdkConfig.secret = this.secret;
            sdkConfig.imageUrl = this.imageUrl;
            sdkConfig.clientId = this.clientId;
            sdkConfig.schema = this.schema;
            sdkConfig.platform = this.platform;
            sdkConfig.sensorsTestUrl = this.sensorsTestUrl;
            sdkConfig.fallbackId = this.fallbackId;
            sdkConfig.region = this.region;
            sdkConfig.shareUrl = this.shareUrl;
            sdkConfig.token = this.token;
            sdkConfig.shareTitle = this.shareTitle;
            sdkConfig.retryCount = this.retryCount;
            sdkConfig.logEnabled = this.logEnabled;
            sdkConfig.level = this.level;
            sdkConfig.notificationConfig = this.notificationConfig;
            sdkConfig.loggable = this.loggable;
            sdkConfig.channel = this.channel;
            sdkConfig.sourceName = this.sourceName;
            sdkConfig.trackEnabled = this.trackEnabled;
            sdkConfig.tracker = this.tracker;
            sdkConfig.activityClass = this.activityClass;
            sdkConfig.serviceClass = this.serviceClass;
            sdkConfig.extraInfo = this.extraInfo;
            sdkConfig.cacheType = this.cacheType;
            sdkConfig.extra = this.extra;
            sdkConfig.routeClasses = this.routeClasses;
            sdkConfig.bucketName = this.bucketName;
            sdkConfig.appVersion = this.appVersion;
            sdkConfig.debugPrint = this.debugPrint;
            sdkConfig.silent = this.silent;
            sdkConfig.callback = this.callback;
            sdkConfig.tokenUrl = this.tokenUrl;
            sdkConfig.fanliUrl = this.fanliUrl;
            sdkConfig.apiKey = this.apiKey;
            sdkConfig.splashEnabled = this.splashEnabled;
            sdkConfig.version = this.version;
            // A side effect beyond the returned object: the process-wide debug flag and log
            // switch follow logEnabled, and the last build call wins. ToolSdk.init reads
            // AppDebug.isDebug, so build must run before init for the ARouter debug options to
            // apply.
            AppDebug.setDebug(this.logEnabled);
            LogSwitch.setEnabled(this.logEnabled);
            // Reads the builder's own fields, not sdkConfig's. With fallbackId "" and userAgent
            // "UA/1", the built fallbackId becomes "UA/1". With setUserAgent(null) and no
            // fallbackId, it becomes null, since TextUtils.isEmpty treats both null and "" as
            // empty.
            if (TextUtils.isEmpty(fallbackId)) {
                sdkConfig.fallbackId = userAgent;
            }
            return sdkConfig;
        }

        public Builder setSensorsUrl(String sensorsUrl) {
            this.sensorsUrl = sensorsUrl;
            return this;
        }

        public Builder setCacheType(int cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Builder setCallback(SdkCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Stores the caller's list by reference; the annotation is not enforced, so null is
         * accepted and copied into the config.
         */
        public Builder setRouteClasses(@NonNull List<Class<?>> routeClasses) {
            this.routeClasses = routeClasses;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setCookie(String cookie) {
            this.cookie = cookie;
            return this;
        }

        public Builder setCampaign(String campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setTrackEnabled(boolean trackEnabled) {
            this.trackEnabled = trackEnabled;
            return this;
        }

        public Builder setSchema(String schema) {
            this.schema = schema;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setActivityClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder setServiceClass(@NonNull Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public Builder setBucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        /**
         * Passing null or "" makes build use the userAgent value in its place.
         */
        public Builder setFallbackId(String fallbackId) {
            this.fallbackId = fallbackId;
            return this;
        }

        public Builder setSessionTimeout(String sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setProductPrefix(String productPrefix) {
            this.productPrefix = productPrefix;
            return this;
        }

        public Builder setFanliUrl(String fanliUrl) {
            this.fanliUrl = fanliUrl;
            return this;
        }

        public Builder setSplashEnabled(boolean splashEnabled) {
            this.splashEnabled = splashEnabled;
            return this;
        }

        public Builder setTokenUrl(String tokenUrl) {
            this.tokenUrl = tokenUrl;
            return this;
        }

        public Builder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder setSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder setNotificationConfig(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public Builder setSensorsTestUrl(String sensorsTestUrl) {
            this.sensorsTestUrl = sensorsTestUrl;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * The annotation does not reject null at runtime; a null passed here replaces the ""
         * default and reaches getExtraInfo.
         */
        public Builder setExtraInfo(@NonNull String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }
    }
}
