package com.velnelio.ravijour.dijitalcatalog.injection;

import kotlin.jvm.internal.Intrinsics;

public final class LogSettings {
    public static final LogSettings INSTANCE = new LogSettings();
    /**
     * Process-wide minimum level. The default V lets every message through.
     */
    private static LogLevel level = LogLevel.V;

    private LogSettings() {
    }

    public final LogLevel getLevel() {
        return level;
    }

    public final void setLevel(LogLevel logLevel) {
        Intrinsics.checkParameterIsNotNull(logLevel, "<set-?>");
        level = logLevel;
    }
}
