/*
 * Holds the app-wide log level, fixed to LogLevel.E when the class loads and read through the
 * single instance's getConfig.
 */
package com.velnelio.ravijour.dijitalcatalog;

import com.velnelio.ravijour.dijitalcatalog.injection.LogLevel;

public final class AppConfig {
    private AppConfig() {}

    private static LogLevel config;
    public static AppConfig instance;

    static {
        instance = new AppConfig();

        config = LogLevel.E;
    }

    public final LogLevel getConfig() {
        return config;
    }
}
