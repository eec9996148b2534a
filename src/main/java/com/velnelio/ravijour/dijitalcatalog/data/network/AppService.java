/*
 * Declares the server API as Retrofit endpoints that return RxJava Observables. Two endpoints
 * register or remove a device token under an app name, and one fetches the Android notification
 * history wrapped in CommonResponse. The nested helper class fills in the app name when a caller
 * leaves it out, then calls the interface method.
 */
package com.velnelio.ravijour.dijitalcatalog.data.network;

import kotlin.Unit;

import rx.Observable;

import com.velnelio.ravijour.dijitalcatalog.AppConstants;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.CommonResponse;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.NotificationList;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

public interface AppService {
    /**
     * Form-encoded POST, so token and appName travel in the request body as form fields.
     */
    @POST("api/app/register")
    @FormUrlEncoded Observable<Unit> postRegister(@Field("token") String token, @Field("appName") String appName);

    /**
     * The type=android query is fixed in the path, so every call requests the same history filter.
     */
    @GET("api/notification/history?type=android")
    Observable<CommonResponse<NotificationList>> getNotificationHistory();

    @POST("api/app/remove")
    @FormUrlEncoded Observable<Unit> postRemove(@Field("token") String token, @Field("appName") String appName);

    /**
     * Static helpers that fill in arguments the caller left out; mask is a bit set of omitted
     * parameters, and bit 2 marks appName.
     */
    final class AppServiceDefaults {
        @POST("api/app/register")
        @FormUrlEncoded
        public static Observable postRegister(AppService appService, String token,
                                              String appName, int mask, Object handler) {
            // A non-null handler means a super call, which these helpers reject before any request
            // is built.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: postRegister");
            }
            // Example: mask 2 or 3 replaces appName with AppConstants.AnalyticsNames.appName,
            // while mask 0 or 1 keeps the passed value, even a null one.
            if ((mask & 2) != 0) {
                appName = AppConstants.AnalyticsNames.appName;
            }
            return appService.postRegister(token, appName);
        }

        @POST("api/app/remove")
        @FormUrlEncoded
        public static Observable postRemove(AppService appService, String token,
                                            String appName, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: postRemove");
            }
            // Same rule as in postRegister: bit 2 of mask swaps in the default app name.
            if ((mask & 2) != 0) {
                appName = AppConstants.AnalyticsNames.appName;
            }
            return appService.postRemove(token, appName);
        }
    }
}
