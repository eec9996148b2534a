/*
 * Holds the server address, analytics ids and the list of hosts that WebUrls.isAllowedUrl accepts,
 * all set when the class loads.
 */
package com.velnelio.ravijour.dijitalcatalog;

import java.util.Arrays;
import java.util.List;

public final class AppInfo {
    private AppInfo() {
    }

    /**
     * The app's server. The system property ravijour.baseUrl points the app at another one.
     */
    public static final String baseUrl = System.getProperty("ravijour.baseUrl", "https://www.shop.example/");
    public static final String trackingId = "UA-00000000-0";
    public static final String propertyId = "00000000000";
    public static final String siteUrl = "https://www.shop.example/";
    public static AppInfo instance;
    static {
        instance = new AppInfo();
    }

    /**
     * Built by Arrays.asList, so the list returned by getAllowedHosts is fixed-size: add or remove
     * throws UnsupportedOperationException, and set changes the entry for every caller.
     */
    private static List<String> allowedHosts;
    static {
        allowedHosts = Arrays.asList(siteUrl, "https://www.maker.example",
                "https://www.maker-net.example", "https://www3.asp.jobs.example",
                "https://assets.example");
    }
    public final List<String> getAllowedHosts() {
        return allowedHosts;
    }
}
