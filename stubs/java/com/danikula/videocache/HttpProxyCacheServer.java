/*
 * Stand-in for videocache's HttpProxyCacheServer, which no registry serves. It keeps what the
 * builder was given; the app binds it but nothing reads through it.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private final Context context;
    private final long maxCacheSize;

    private HttpProxyCacheServer(Context context, long maxCacheSize) {
        this.context = context;
        this.maxCacheSize = maxCacheSize;
    }

    public static final class Builder {
        private final Context context;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(context, maxCacheSize);
        }
    }
}
