/*
 * Log levels in ascending severity, each carrying the matching android.util.Log priority, from
 * VERBOSE 2 to ERROR 6.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

public enum LogLevel {
    V(2),
    D(3),
    I(4),
    W(5),
    E(6);
    
    private final int level;

    private LogLevel(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }
}
