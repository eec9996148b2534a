/*
 * Registers the networking factories with BaseModule: base URL, interceptor list, OkHttp client,
 * Gson, Retrofit, the AppService API and a video proxy cache. The factories then fetch one another
 * from the ObjectGraph: Retrofit needs the base URL, the client and Gson, the client needs the
 * interceptor list, and AppService needs Retrofit.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.jvm.internal.Reflection;

import com.danikula.videocache.HttpProxyCacheServer;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.google.gson.Gson;
import com.velnelio.ravijour.dijitalcatalog.injection.BaseModule;

import java.util.LinkedList;

import retrofit.BaseUrl;
import retrofit.Retrofit;

public final class NetworkModule extends BaseModule {
    // Interceptors added to the OkHttp client.
    public static final class CookieList extends LinkedList<Interceptor> {
        /**
         * The get* helpers call LinkedList's versions through super, so the Object overrides below
         * can route to them without calling themselves.
         */
        public int getCount() {
            return super.size();
        }

        public int getLastIndexOf(Interceptor cookie) {
            return super.lastIndexOf(cookie);
        }

        public boolean containsCookie(Interceptor cookie) {
            return super.contains(cookie);
        }

        public int getIndexOf(Interceptor cookie) {
            return super.indexOf(cookie);
        }

        public CookieList() {
        }

        public boolean removeCookie(Interceptor cookie) {
            return super.remove(cookie);
        }

        /**
         * Each Object override screens out arguments that are not Interceptors: contains and
         * remove return false, and indexOf and lastIndexOf return -1, without consulting the list.
         */
        public final boolean contains(Object obj) {
            if (!(obj instanceof Interceptor)) {
                return false;
            }
            return containsCookie((Interceptor)obj);
        }

        /**
         * Routed through getCount, which calls super.size(), so the count is the plain LinkedList
         * size.
         */
        @Override public final int size() {
            return getCount();
        }

        public final int indexOf(Object obj) {
            if (!(obj instanceof Interceptor)) {
                return -1;
            }
            return getIndexOf((Interceptor)obj);
        }

        public final int lastIndexOf(Object obj) {
            if (!(obj instanceof Interceptor)) {
                return -1;
            }
            return getLastIndexOf((Interceptor)obj);
        }

        /**
         * Removes only the first equal element, as LinkedList.remove(Object) does.
         */
        public final boolean remove(Object obj) {
            if (!(obj instanceof Interceptor)) {
                return false;
            }
            return removeCookie((Interceptor)obj);
        }
    }

    /**
     * Each call hands bind a KClass key and the factory that builds that type from the graph.
     */
    public NetworkModule() {
        // Each binding leaves the last bind argument at its default value.
        BaseModule.bind$default(this, Reflection.getOrCreateKotlinClass(BaseUrl.class), BaseUrlFactory.INSTANCE, null, 4, null);
        BaseModule.bind$default(this, Reflection.getOrCreateKotlinClass(CookieList.class), CookieListFactory.INSTANCE, null, 4, null);
        BaseModule.bind$default(this, Reflection.getOrCreateKotlinClass(OkHttpClient.class), OkHttpClientFactory.INSTANCE, null, 4, null);
        BaseModule.bind$default(this, Reflection.getOrCreateKotlinClass(Gson.class), GsonFactory.INSTANCE, null, 4, null);
        BaseModule.bind$default(this, Reflection.getOrCreateKotlinClass(Retrofit.class), RetrofitFactory.INSTANCE, null, 4, null);
        BaseModule.bind$default(this, Reflection.getOrCreateKotlinClass(AppService.class), AppServiceFactory.INSTANCE, null, 4, null);
        // The proxy cache also needs a Context from the graph, and this module binds none.
        BaseModule.bind$default(this, Reflection.getOrCreateKotlinClass(HttpProxyCacheServer.class), ProxyCacheFactory.INSTANCE, null, 4, null);
    }
}
