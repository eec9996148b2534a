/*
 * Drives the gallery screen. A Gallery parsed from the GALLERY JSON is wrapped in a NetworkHolder
 * and posted on the app's EventBus, which makes MainActivity put GalleryDetailFragment over the
 * tabs as a back-stack step. The tests check the toolbar title and the header and item heights
 * derived from the image sizes. They also check that tapping an item opens its link and that the
 * screen survives recreation. Both the toolbar navigation button and back must return to the tabs
 * without finishing the activity.
 */
package com.velnelio.ravijour.dijitalcatalog;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.Gallery;
import com.velnelio.ravijour.dijitalcatalog.events.NetworkHolder;
import com.velnelio.ravijour.dijitalcatalog.injection.EventBus;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.GalleryDetailFragment;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.MainTabFragment;
import com.velnelio.ravijour.dijitalcatalog.ui.widgets.CustomImageView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;

import kotlin.jvm.internal.Reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppTest {
    /**
     * Image URLs are built on AppInfo.baseUrl. The header is 300 by 100 and the coat 200 by 300,
     * which give the ratios asserted in the first test.
     */
    private static final String GALLERY = "{\"id\":4,\"name\":\"Winter\","
            + "\"header\":{\"url\":\"" + AppInfo.baseUrl + "img/header.jpg\",\"type\":\"jpg\",\"width\":300,\"height\":100},"
            + "\"detail\":["
            + "{\"id\":5,\"name\":\"Coat\",\"link\":\"https://www.shop.example/app/coat\","
            + "\"file\":{\"url\":\"" + AppInfo.baseUrl + "img/coat.jpg\",\"type\":\"jpg\",\"width\":200,\"height\":300}},"
            + "{\"id\":6,\"name\":\"Hat\",\"link\":\"https://www.shop.example/app/hat\","
            + "\"file\":{\"url\":\"" + AppInfo.baseUrl + "img/hat.png\",\"type\":\"png\",\"width\":100,\"height\":100}}]}";

    /**
     * Posts the event only after the splash is gone. executePendingTransactions commits the
     * fragment swap at once, and the short idle then runs what was posted to the main looper
     * before views are read.
     */
    private static MainActivity openGallery(ActivityController<MainActivity> controller) throws Exception {
        MainActivity activity = Screens.pastSplash(controller.get());
        EventBus bus = (EventBus) Injector.getObjectGraph(activity).get(Reflection.getOrCreateKotlinClass(EventBus.class), null);
        bus.post(new NetworkHolder(new Gson().fromJson(GALLERY, Gallery.class)));
        activity.getSupportFragmentManager().executePendingTransactions();
        Screens.idle(10);
        return activity;
    }

    @Test
    public void theEventOpensTheGalleryOverTheTabsWithItsTitleAndItems() throws Exception {
        ActivityController<MainActivity> controller = Screens.start(new Intent(Intent.ACTION_MAIN));
        MainActivity activity = openGallery(controller);
        assertTrue(Screens.shown(activity) instanceof GalleryDetailFragment);
        // Exactly one back-stack entry means the gallery was added as a new step over the tabs,
        // which is what lets back and the navigation button return to them.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        View view = Screens.shown(activity).getView();
        assertEquals("Winter", ((Toolbar) view.findViewById(R.id.toolbar)).getTitle().toString());
        CustomImageView header = (CustomImageView) view.findViewById(R.id.header);
        // The header keeps its image's aspect ratio. A 300 by 100 image gives height = width / 3,
        // so a 900 pixel wide view must be 300 high.
        assertEquals(header.getWidth() / 3, header.getHeight());
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertTrue(first instanceof CustomImageView);
        // The coat image is 200 wide and 300 high, so the cell height is width * 3 / 2. A 400
        // pixel wide cell gives 600.
        assertEquals(first.getWidth() * 3 / 2, first.getHeight());

        // Glide loads the images through the app's own OkHttp client (MyGlideModule).
        assertTrue(Glide.buildModelLoader(GlideUrl.class, InputStream.class, activity) instanceof OkHttpUrlLoader);

        // A tap on an item starts an activity whose data is that item's link.
        first.performClick();
        assertEquals("https://www.shop.example/app/coat", shadowOf(activity).getNextStartedActivity().getDataString());

        // The gallery is kept in the fragment's arguments, so it outlives the activity.
        controller.recreate();
        // recreate destroys and rebuilds the activity, and the idle lets the restored fragment set
        // up its view before the title is read.
        Screens.idle(10);
        View again = Screens.shown(controller.get()).getView();
        assertEquals("Winter", ((Toolbar) again.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void theNavigationButtonAndBackCloseTheGallery() throws Exception {
        ActivityController<MainActivity> controller = Screens.start(new Intent(Intent.ACTION_MAIN));
        MainActivity activity = openGallery(controller);
        Toolbar toolbar = (Toolbar) Screens.shown(activity).getView().findViewById(R.id.toolbar);
        // The navigation button is one of the toolbar's ImageButton children, and each one found
        // is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(Screens.shown(activity) instanceof MainTabFragment);

        // The same activity is reused, so the second gallery opens over the tabs already shown.
        openGallery(controller);
        activity.onBackPressed();
        assertTrue(Screens.shown(activity) instanceof MainTabFragment);
        // Back pops the gallery from the back stack instead of finishing the activity.
        assertFalse(activity.isFinishing());
    }
}
