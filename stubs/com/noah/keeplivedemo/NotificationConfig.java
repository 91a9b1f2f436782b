package com.noah.keeplivedemo;

/**
 * Stand-in for an outside library's notification settings, which SdkConfig only holds.
 */
public class NotificationConfig {
}
