package com.calmeto.bleh5.util;

/**
 * The SDK's settings from the host app. getTargetActivity is the screen the pages' "customer
 * service" opens; the app sets none, so that button opens nothing.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private Class<?> targetActivity;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Class<?> getTargetActivity() {
        return targetActivity;
    }
}
