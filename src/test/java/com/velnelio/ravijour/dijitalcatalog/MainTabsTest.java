/*
 * Checks the four main tabs. Selecting each tag shows its fragment inside the content view: a
 * NewsFragment for News and a WebViewFragment for the others. A tab's badge is visible only while
 * its name is in the stored visible-badge set, and selecting the tab hides the badge and removes
 * the name from the set.
 */
package com.velnelio.ravijour.dijitalcatalog;

import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;

import com.velnelio.ravijour.dijitalcatalog.data.preferences.AppPreferences;
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.NewsFragment;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.WebViewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTest {
    @Test
    public void eachTabShowsItsFragmentInTheContent() throws Exception {
        MainActivity activity = Screens.launch(new Intent(Intent.ACTION_MAIN));
        for (String tag : new String[]{"Home", "Special", "News", "Shop"}) {
            Class<?> expected = tag.equals("News") ? NewsFragment.class : WebViewFragment.class;
            android.support.v4.app.Fragment fragment = Screens.select(activity, tag);
            assertTrue(tag, expected.isInstance(fragment));
            // The fragment's view must sit directly in the R.id.content view, so tab pages are
            // placed there and not elsewhere in the layout.
            assertEquals(R.id.content, ((View) fragment.getView().getParent()).getId());
        }
    }

    @Test
    public void aBadgeShowsWhileItsTagIsStoredAndSelectingTheTabClearsIt() throws Exception {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Badges are read from preferences while the tabs are built, so the set must be stored
        // before launch.
        preferences.getVisibleBadgeNames().set(new HashSet<>(Arrays.asList("Home", "News")));

        MainActivity activity = Screens.launch(new Intent(Intent.ACTION_MAIN));
        TabWidget tabs = Screens.tabHost(activity).getTabWidget();
        // Home is selected while the tabs are built, so its badge is gone at once.
        assertEquals(View.GONE, badge(tabs, 0));
        assertEquals(View.VISIBLE, badge(tabs, 2));
        // Shop is not in the stored set, so its badge stays hidden.
        assertEquals(View.GONE, badge(tabs, 3));

        Screens.select(activity, "News");
        Screens.idle(10);
        assertEquals(View.GONE, badge(tabs, 2));
        // The stored set ends up empty: Home's name went when it was selected at launch, and
        // News's when it was selected here.
        assertEquals(new HashSet<String>(), preferences.getVisibleBadgeNames().get());
    }

    /**
     * Returns the visibility of the badge in the tab at that index, where indexes follow Home,
     * Special, News, Shop.
     */
    private static int badge(TabWidget tabs, int index) {
        return tabs.getChildTabViewAt(index).findViewById(R.id.badge).getVisibility();
    }
}
