package com.velnelio.ravijour.dijitalcatalog.data.network;

import com.squareup.okhttp.HttpUrl;
import com.velnelio.ravijour.dijitalcatalog.AppInfo;

import retrofit.BaseUrl;

/**
 * Single shared BaseUrl that always points at AppInfo.baseUrl.
 */
final class BaseUrlHolder implements BaseUrl {
    @Override public final HttpUrl url() {
        // Parses on every call. A malformed AppInfo.baseUrl yields null.
        return HttpUrl.parse(AppInfo.baseUrl);
    }

    public static final BaseUrlHolder INSTANCE;

    static {
        INSTANCE = new BaseUrlHolder();
    }

    BaseUrlHolder() {
    }
}
