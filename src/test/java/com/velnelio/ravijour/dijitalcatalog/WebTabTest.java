/*
 * Tests the Home, Special and Shop web tabs. Each loads its AppConstants URL into a WebView kept
 * invisible behind a progress view in the load helper until the page-finished callback, after
 * which only the WebView remains. The WebViewClient callbacks are called directly through
 * Robolectric's shadow to act out loads, errors and links. Further cases check that a subresource
 * error does not fail the page, that a page error shows the network message with tap-to-retry,
 * that page links go to MainActivity, and that a visited page is restored when a tab is shown
 * again.
 */
package com.velnelio.ravijour.dijitalcatalog;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTabTest extends AppTest {
    @Test
    public void aWebTabLoadsItsPageBehindTheProgressViewUntilThePageFinishes() throws Exception {
        MainActivity activity = Screens.launch(new Intent(Intent.ACTION_MAIN));
        // Each row pairs a tab tag with the URL its WebView must load first.
        String[][] tabs = {{"Home", AppConstants.WebUrls.appUrl}, {"Special", AppConstants.WebUrls.appSpecialUrl},
                {"Shop", AppConstants.WebUrls.appShopUrl}};
        for (String[] tab : tabs) {
            View view = Screens.select(activity, tab[0]).getView();
            Screens.idle(10);
            WebView webView = (WebView) view.findViewById(R.id.web_view);
            ViewGroup loadHelper = (ViewGroup) view.findViewById(R.id.load_helper);
            assertEquals(tab[1], shadowOf(webView).getLastLoadedUrl());
            assertNotNull(((Toolbar) view.findViewById(R.id.toolbar)).getLogo());
            assertEquals(View.INVISIBLE, webView.getVisibility());
            // Two children while loading: the WebView and the progress view over it.
            assertEquals(2, loadHelper.getChildCount());

            // The shadow WebView loads nothing itself, so the client's callback is called directly
            // to end the load.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, tab[1]);
            Screens.idle(10);
            assertEquals(View.VISIBLE, webView.getVisibility());
            // One child left means the progress view was removed.
            assertEquals(1, loadHelper.getChildCount());
        }
    }

    @Test
    public void aLoadErrorShowsTheNetworkMessageAndATapLoadsAgain() throws Exception {
        MainActivity activity = Screens.launch(new Intent(Intent.ACTION_MAIN));
        View view = Screens.select(activity, "Home").getView();
        Screens.idle(10);
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        // A failed image is no failed page: the load goes on.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        // The proxy answers false to every method, so isForMainFrame is false and the request
        // counts as a subresource; this error must leave the page loading.
        shadow.getWebViewClient().onReceivedError(webView, image, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_FILE_NOT_FOUND;
            }

            @Override
            public CharSequence getDescription() {
                return "missing";
            }
        });
        Screens.idle(10);
        // No error message view exists while the load goes on.
        assertNull(view.findViewById(R.id.error_message));

        // The callback form with an error code and a failing URL is treated as a failure of the
        // page itself.
        shadow.getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "down", AppConstants.WebUrls.appUrl);
        Screens.idle(10);

        TextView message = (TextView) view.findViewById(R.id.error_message);
        assertEquals(activity.getString(R.string.common_message_error_network), message.getText().toString());
        // Loading a blank page first means the next assertion passes only if the retry loads
        // appUrl again.
        webView.loadUrl("about:blank");
        ((View) message.getParent()).performClick();
        Screens.idle(10);
        assertEquals(AppConstants.WebUrls.appUrl, shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onPageFinished(webView, AppConstants.WebUrls.appUrl);
        Screens.idle(10);
        assertEquals(View.VISIBLE, webView.getVisibility());
        ViewGroup loadHelper = (ViewGroup) view.findViewById(R.id.load_helper);
        assertEquals(1, loadHelper.getChildCount());
        // After the retry finishes, the WebView is again the load helper's only child, in place of
        // the error view.
        assertEquals(webView, loadHelper.getChildAt(0));
    }

    @Test
    public void aLinkThePageOpensGoesToMainActivity() throws Exception {
        MainActivity activity = Screens.launch(new Intent(Intent.ACTION_MAIN));
        WebView webView = (WebView) Screens.select(activity, "Shop").getView().findViewById(R.id.web_view);
        String link = "https://www.shop.example/item/7";

        // Returning true tells the WebView not to load the link itself; MainActivity is started
        // with the link instead.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getDataString());
    }

    @Test
    public void aTabShownAgainRestoresItsSavedPageInsteadOfLoading() throws Exception {
        MainActivity activity = Screens.launch(new Intent(Intent.ACTION_MAIN));
        WebView first = (WebView) Screens.select(activity, "Home").getView().findViewById(R.id.web_view);
        Screens.idle(10);
        String visited = AppConstants.WebUrls.appUrl + "page/2";
        // Pushing a history entry makes the saved state point to a page other than the tab's start
        // URL.
        shadowOf(first).pushEntryToHistory(visited);
        // Switching to News and back rebuilds Home's view from its saved state.
        Screens.select(activity, "News");
        Fragment home = Screens.select(activity, "Home");
        Screens.idle(10);

        // A fresh load would open appUrl again; the restored page is the one visited.
        assertEquals(visited, shadowOf((WebView) home.getView().findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
