/*
 * Checks a cold start from the launcher intent. The application's object graph already provides an
 * EventBus, and MainActivity shows the splash first. Once past the splash, the container holds the
 * tab fragment with four tabs. Each tab's icon carries its label as content description, and
 * selecting a tab by index makes that label the current tag, so position, label and tag must all
 * match the labels array.
 */
package com.velnelio.ravijour.dijitalcatalog;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.TabWidget;

import com.velnelio.ravijour.dijitalcatalog.injection.EventBus;
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.MainTabFragment;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.SplashFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kotlin.jvm.internal.Reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {
    @Test
    public void splashGivesWayToTheFourTabsInOrder() throws Exception {
        RavijourApplication application = (RavijourApplication) RuntimeEnvironment.getApplication();
        // A non-null EventBus before any activity starts shows the graph exists as soon as the
        // Application does.
        assertNotNull(application.getObjectGraph().get(Reflection.getOrCreateKotlinClass(EventBus.class), null));

        ActivityController<MainActivity> controller = Screens.start(new Intent(Intent.ACTION_MAIN));
        assertTrue(Screens.shown(controller.get()) instanceof SplashFragment);

        // pastSplash polls the main looper for up to ten seconds, so if the splash never leaves,
        // the cast on the next line fails.
        MainActivity activity = Screens.pastSplash(controller.get());
        MainTabFragment tabs = (MainTabFragment) Screens.shown(activity);
        TabWidget widget = (TabWidget) tabs.getView().findViewById(android.R.id.tabs);
        FragmentTabHost host = (FragmentTabHost) tabs.getView().findViewById(android.R.id.tabhost);
        assertEquals(4, widget.getTabCount());
        String[] labels = {"Home", "Special", "News", "Shop"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], widget.getChildTabViewAt(i).findViewById(R.id.icon).getContentDescription());
            // Selecting by index rather than by tag is what ties each tag to its position in the
            // tab bar.
            host.setCurrentTab(i);
            assertEquals(labels[i], host.getCurrentTabTag());
        }
    }
}
