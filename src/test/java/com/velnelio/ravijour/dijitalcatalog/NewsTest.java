/*
 * Tests the News tab against a local catalog server that answers with the contents of a temporary
 * file written by each test. openNews launches the app, selects News and waits in awaitAnswer
 * until the load helper drops its progress view or an error message appears. The cases cover a
 * two-row list with its clicks and the list kept when the view is rebuilt. They also cover an
 * invalid reply whose retry tap succeeds, and a server that cannot be reached.
 */
package com.velnelio.ravijour.dijitalcatalog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;

import catalogserver.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTest {
    private Path data;
    private CatalogServer server;

    /** Starts the stand-in server where the app's base URL setting points, serving the given file. */
    static CatalogServer serve(Path notifications) throws Exception {
        // The server gets the file's path rather than its contents, so writes made after it starts
        // change what later requests receive, which the retry test depends on.
        CatalogServer server = new CatalogServer(URI.create(AppInfo.baseUrl).getPort(), notifications);
        server.start();
        return server;
    }

    @Before
    public void setUp() throws Exception {
        // A fresh file per test keeps replies from leaking between tests; tearDown stops the
        // server and deletes it.
        data = Files.createTempFile("notifications", ".json");
        server = serve(data);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Files.deleteIfExists(data);
    }

    private static View openNews() throws Exception {
        MainActivity activity = Screens.launch(new Intent(Intent.ACTION_MAIN));
        return awaitAnswer(Screens.select(activity, "News").getView());
    }

    /** The request runs on its own thread; the progress view stays until it is answered. */
    private static View awaitAnswer(View news) throws Exception {
        Screens.idle(10);
        // Polls up to 50 times with 100 ms idles, about five seconds in all. The loop ends early
        // once the load helper has one child left or an error message exists; more than one child
        // means the progress view is still showing.
        for (int i = 0; i < 50 && ((ViewGroup) news.findViewById(R.id.load_helper)).getChildCount() > 1
                && news.findViewById(R.id.error_message) == null; i++) {
            Screens.idle(100);
        }
        return news;
    }

    @Test
    public void theNewsTabListsWhatTheServerSends() throws Exception {
        // The second row has a null link, so tapping it must start nothing.
        Files.write(data, ("[{\"id\":1,\"title\":\"Winter catalog\",\"published\":\"2026-12-10T12:00:00Z\",\"link\":\"https://www.shop.example/app/w\"},"
                + "{\"id\":2,\"title\":\"Stores\",\"published\":\"2026-11-02T12:00:00Z\",\"link\":null}]").getBytes("UTF-8"));
        View news = openNews();
        ListView list = (ListView) news.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Winter catalog", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The timestamp is shown as year, month and day joined by dots.
        assertEquals("2026.12.10", ((TextView) row.findViewById(R.id.published)).getText().toString());

        MainActivity activity = (MainActivity) news.getContext();
        list.performItemClick(row, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.shop.example/app/w", started.getDataString());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // getNextStartedActivity gives null here because the row without a link started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The list stays when the view is built again, with no new request.
        server.stop();
        // Switching away and back rebuilds the News view. The server is stopped, so a new request
        // could not succeed, and two rows prove the list was kept.
        Screens.select(activity, "Home");
        View again = Screens.select(activity, "News").getView();
        Screens.idle(100);
        assertEquals(2, ((ListView) again.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void anErrorReplyShowsItsErrorsAndATapRetries() throws Exception {
        Files.write(data, "not a list".getBytes("UTF-8"));
        View news = openNews();
        TextView message = (TextView) news.findViewById(R.id.error_message);
        // The reply's error text is shown as sent, including its line break, and the file name in
        // it comes from the server's reply.
        assertEquals("notifications are unavailable\n" + data.getFileName() + ": not a JSON array", message.getText().toString());

        // Writing an empty array before the tap makes the retry succeed with zero rows.
        Files.write(data, "[]".getBytes("UTF-8"));
        ((View) message.getParent()).performClick();
        // The same view is polled again, since the retry reuses it.
        awaitAnswer(news);
        assertEquals(0, ((ListView) news.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void aServerThatCannotBeReachedShowsTheNetworkMessage() throws Exception {
        // Stopping the server before launch makes the request fail to connect, which is the
        // network case rather than an error reply.
        server.stop();
        View news = openNews();
        assertEquals(news.getContext().getString(R.string.common_message_error_network),
                ((TextView) news.findViewById(R.id.error_message)).getText().toString());
        // The list is not visible while the error message shows.
        assertTrue(news.findViewById(R.id.list_view).getVisibility() != View.VISIBLE);
    }
}
