/*
 * Groups the app's fixed strings: the deep-link scheme and pages, touch action and event labels,
 * screen names, the analytics app name, a date pattern and web URLs. Each nested holder has a
 * private constructor and one static instance created at class load. Two parts hold logic:
 * DeepLinkPage.Companion.fromAuthority maps a deep-link authority back to its page, and
 * WebUrls.isAllowedUrl tests a url against AppInfo's allowed hosts.
 */
package com.velnelio.ravijour.dijitalcatalog;

public final class AppConstants {

    private AppConstants() {
    }

    public static AppConstants instance;
    static {
        instance = new AppConstants();
    }

    public static final class DeepLink {
        private DeepLink() {
        }

        public static final String scheme = "ravijourapps";
        public static DeepLink instance;
        static {
            instance = new DeepLink();
        }

        /**
         * Each page carries the label used as the deep-link authority: SHOP is shoplist, SPECIAL
         * is special and NEWS is info.
         */
        public enum DeepLinkPage {
            SHOP("shoplist"), SPECIAL("special"), NEWS("info");

            private final String label;

            DeepLinkPage(String value) {
                label = value;
            }

            /**
             * Static rather than an instance method, so it takes the page as an argument; a null
             * page throws NullPointerException.
             */
            public static String getLabel(DeepLinkPage enumName) {
                return enumName.label;
            }

            public static final class Companion {
                private Companion() {
                }

                // Returns the page whose label matches the authority, or null if none does
                public final DeepLinkPage fromAuthority(String authority) {
                    // Matching uses case-sensitive equals, so "info" yields NEWS while "Info"
                    // yields null, and a null authority also yields null since no label equals
                    // null.
                    for (DeepLinkPage value : DeepLinkPage.values()) {
                        if (getLabel(value).equals(authority))
                            return value;
                    }
                    return null;
                }
            }

            /**
             * Exposed as a static field so callers reach the lookup as
             * DeepLinkPage.Companion.fromAuthority.
             */
            public final static Companion Companion = new Companion();
        }
    }

    public static final class TouchActions {
        private TouchActions() {
        }

        public static final String tap = "tap";
        public static final String swipe = "swipe";
        public static final String launch = "launch";
        public static TouchActions instance;
        static {
            instance = new TouchActions();
        }
    }

    public static final class EventLabels {
        private EventLabels() {
        }

        public static final String galleryItemImage = "galleryitem_img";
        public static final String galleryItemClose = "galleryitem_close";
        public static final String newsTitle = "news_title";
        public static final String push = "push";
        public static final String defaultLabel = "default";
        public static final String webview = "webview";
        public static EventLabels instance;
        static {
            instance = new EventLabels();
        }
    }

    public static final class ScreenNames {
        private ScreenNames() {
        }

        public static final String homeScreen = "home";
        public static final String galleryItemScreen = "galleryitem";
        public static final String shopScreen = "shop";
        public static final String specialScreen = "special";
        public static final String newsScreen = "news";
        public static ScreenNames instance;
        static {
            instance = new ScreenNames();
        }
    }

    public static final class AnalyticsNames {
        private AnalyticsNames() {
        }

        public static final String appName = "catalog.android";
        public static AnalyticsNames instance;
        static {
            instance = new AnalyticsNames();
        }
    }

    public static final class DateFormats {
        private DateFormats() {
        }

        /**
         * Four-digit year, then two-digit month and day, separated by dots; uppercase MM is the
         * month, where lowercase mm would be minutes.
         */
        public static final String datePattern = "yyyy.MM.dd";
        public static DateFormats instance;
        static {
            instance = new DateFormats();
        }
    }

    public static final class WebUrls {
        private WebUrls() {
        }

        public static final String appUrl = "https://www.shop.example/app/";
        public static final String appShopUrl = "https://www.shop.example/appshoplist/";
        public static final String appSpecialUrl = "https://www.shop.example/appspecial/";
        public static WebUrls instance;
        static {
            instance = new WebUrls();
        }

        // True if the url starts with one of the allowed hosts
        public final boolean isAllowedUrl(String url) {
            // A string-prefix test, and the first matching entry wins. An entry without a trailing
            // slash must be followed by the end of the url, '/', '?' or '#', so a longer host name
            // that merely begins with it does not pass. A null url throws NullPointerException.
            for(String allowedHost : AppInfo.instance.getAllowedHosts()) {
                if(url.startsWith(allowedHost) && (allowedHost.endsWith("/") || url.length() == allowedHost.length()
                        || "/?#".indexOf(url.charAt(allowedHost.length())) >= 0))
                    return true;
            }
            return false;
        }
    }
}
