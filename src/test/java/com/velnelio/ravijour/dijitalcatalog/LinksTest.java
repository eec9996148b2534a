/*
 * Covers how MainActivity handles VIEW intents. Links with the app's own scheme pick a tab, both
 * at launch and when delivered to a running activity. Allowed web URLs open in a custom tab, while
 * any other URL leaves as a browsable intent with no component and no URI grants. A URL nothing
 * can open shows a toast, and back on the tabs finishes the activity.
 */
package com.velnelio.ravijour.dijitalcatalog;

import android.content.Intent;
import android.net.Uri;

import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LinksTest extends AppTest {
    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void aDeepLinkSelectsItsTabAtLaunchAndWhileRunning() throws Exception {
        ActivityController<MainActivity> controller = Screens.start(view("ravijourapps://shoplist"));
        MainActivity activity = Screens.pastSplash(controller.get());
        assertEquals("Shop", Screens.tabHost(activity).getCurrentTabTag());

        // Rows run in order on one activity. The unknown link is expected to keep the tab the
        // previous row selected, so reordering the rows changes what it should show.
        String[][] links = {{"ravijourapps://special", "Special"}, {"ravijourapps://info", "News"},
                {"ravijourapps://unknown", "News"}};
        for (String[] link : links) {
            // newIntent delivers the link to the already running activity, the path taken when a
            // link arrives while the app is open.
            controller.newIntent(view(link[0]));
            Screens.idle(10);
            assertEquals(link[0], link[1], Screens.tabHost(activity).getCurrentTabTag());
        }
    }

    @Test
    public void anAllowedUrlOpensInACustomTab() throws Exception {
        MainActivity activity = Screens.launch(view("https://assets.example/catalog.pdf"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://assets.example/catalog.pdf", started.getDataString());
        // The session extra marks the outgoing intent as a custom tab launch.
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"));

        // A host that only begins with an allowed entry is another site.
        activity = Screens.launch(view("https://assets.example.other.test/catalog.pdf"));
        started = shadowOf(activity).getNextStartedActivity();
        // Without the session extra, the URL falls back to the browsable intent used for any other
        // URL.
        assertFalse(started.hasExtra("android.support.customtabs.extra.SESSION"));
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void anyOtherUrlGoesOutAsABrowsableIntentWithoutComponentOrGrants() throws Exception {
        // The intent: URI names its own component and launch flags; the outgoing intent must keep
        // only the https data.
        MainActivity activity = Screens.launch(view(
                "intent://other.example/page#Intent;scheme=https;component=com.other/.Inside;launchFlags=0x3;end"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://other.example/page", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(started.getComponent());
        // The grant bits must be clear even though the URI asked for launch flags.
        assertEquals(0, started.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    }

    @Test
    public void aUrlNothingCanOpenShowsAToast() throws Exception {
        // With checkActivities on, starting an activity that nothing resolves throws, which is the
        // failure that should lead to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.launch(view("https://other.example/page"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_message_error_activity_not_found),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnTheTabsFinishesTheActivity() throws Exception {
        MainActivity activity = Screens.launch(new Intent(Intent.ACTION_MAIN));
        assertFalse(activity.isFinishing());
        // With only the tabs showing there is nothing to pop, so back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
