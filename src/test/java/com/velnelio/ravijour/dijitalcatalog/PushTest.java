/*
 * Tests push registration and delivery against the catalog server serving a fixed notifications
 * file. The registration cases run GcmRegistrationIntentService directly on the test thread. A new
 * token is posted to the server and stored, an unchanged stored token sends nothing, an old stored
 * token is removed before the new one is added, and a failed request keeps the stored token.
 * MainActivity and a token refresh start the service only when Play services report success. A
 * received message lights the named badges and posts a notification that opens its URL in
 * MainActivity.
 */
package com.velnelio.ravijour.dijitalcatalog;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.velnelio.ravijour.dijitalcatalog.data.preferences.AppPreferences;
import com.velnelio.ravijour.dijitalcatalog.gcm.GcmRegistrationIntentService;
import com.velnelio.ravijour.dijitalcatalog.gcm.MyGcmListenerService;
import com.velnelio.ravijour.dijitalcatalog.gcm.MyInstanceIdListenerService;
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;

import catalogserver.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {
    /**
     * Field initializers run for each test instance, after Robolectric has made that test's
     * Application.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = new AppPreferences(application);
    private CatalogServer server;

    @Before
    public void setUp() throws Exception {
        // NewsTest.serve starts the server on the port of AppInfo.baseUrl, where the app sends its
        // registration requests.
        server = NewsTest.serve(Paths.get("stubs/server/notifications.json"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The token for AppInfo.propertyId; the tests expect the service to obtain this same value.
     */
    private String token() {
        return InstanceID.getInstance(application).getToken(AppInfo.propertyId, "GCM");
    }

    /**
     * Builds the intent service with an explicit intent and runs handleIntent on the test thread,
     * so registration has finished when this returns.
     */
    private static void register() {
        Robolectric.buildIntentService(GcmRegistrationIntentService.class,
                new Intent(RuntimeEnvironment.getApplication(), GcmRegistrationIntentService.class)).create().handleIntent();
    }

    @Test
    @Config(shadows = PlayServicesAvailable.class)
    public void mainActivityAndATokenRefreshStartTheRegistration() throws Exception {
        // Under the PlayServicesAvailable shadow the availability check succeeds, so starting
        // MainActivity starts the registration service.
        Screens.start(new Intent(Intent.ACTION_MAIN));
        assertEquals(GcmRegistrationIntentService.class.getName(),
                shadowOf(application).getNextStartedService().getComponent().getClassName());

        // The InstanceID action is the token-refresh callback, and it must start registration
        // again.
        Robolectric.buildService(MyInstanceIdListenerService.class).create()
                .withIntent(new Intent("com.google.android.gms.iid.InstanceID")).startCommand(0, 1);
        assertEquals(GcmRegistrationIntentService.class.getName(),
                shadowOf(application).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutPlayServicesNothingIsRegistered() throws Exception {
        Screens.start(new Intent(Intent.ACTION_MAIN));
        // Without that shadow Play services do not report success, so no service starts.
        assertNull(shadowOf(application).getNextStartedService());
    }

    @Test
    public void aNewTokenIsRegisteredAndStoredAndAnUnchangedOneSendsNothing() throws Exception {
        register();
        // server.tokens holds the tokens the server currently has registered.
        assertEquals(Collections.singleton(token()), server.tokens());
        assertEquals(token(), preferences.getRegistrationToken().get());

        server.stop();
        // A fresh server starts with no tokens, so an empty set after the second register shows
        // nothing was sent for the unchanged token.
        server = NewsTest.serve(Paths.get("stubs/server/notifications.json"));
        register();
        assertTrue(server.tokens().isEmpty());
    }

    @Test
    public void anOldTokenIsRemovedBeforeTheNewOneIsRegistered() throws Exception {
        // Registers old-token on the server directly with a form post of token and appName, as an
        // earlier registration would have left it.
        HttpURLConnection post = (HttpURLConnection) URI.create(AppInfo.baseUrl + "api/app/register").toURL().openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("token=old-token&appName=catalog.android".getBytes("UTF-8"));
        assertEquals(200, post.getResponseCode());
        // Storing the same old token makes the service see a changed token and remove the old one.
        preferences.getRegistrationToken().set("old-token");

        register();
        // Only the new token remains on the server, so the old one was removed.
        assertEquals(Collections.singleton(token()), server.tokens());
        assertEquals(token(), preferences.getRegistrationToken().get());
    }

    @Test
    public void aFailedRegistrationLeavesTheStoredTokenAsItWas() throws Exception {
        preferences.getRegistrationToken().set("old-token");
        // With the server stopped, the register request fails before anything can be stored.
        server.stop();
        register();
        assertEquals("old-token", preferences.getRegistrationToken().get());
    }

    @Test
    public void aPushMessageLightsBadgesAndPostsANotificationThatOpensItsUrl() throws Exception {
        // Builds a RECEIVE intent like one from GCM; tabIndexes holds a JSON array of tab names,
        // not numbers.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "123").putExtra("message", "Winter sale").putExtra("url", "https://www.shop.example/app/sale")
                .putExtra("tabIndexes", "[\"News\",\"Shop\"]");
        Robolectric.buildService(MyGcmListenerService.class).create().withIntent(message).startCommand(0, 1);

        // Both named tabs land in the visible-badge set that the tab bar reads.
        assertEquals(new HashSet<>(Arrays.asList("News", "Shop")), preferences.getVisibleBadgeNames().get());
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(application.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals("Winter sale", shadowOf(notification).getContentText().toString());
        // Auto-cancel removes the notification when it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("https://www.shop.example/app/sale", opens.getDataString());
        // The opening intent must carry the extra named by getPushIntentExtraName.
        assertTrue(opens.hasExtra(MainActivity.getPushIntentExtraName()));
    }
}
