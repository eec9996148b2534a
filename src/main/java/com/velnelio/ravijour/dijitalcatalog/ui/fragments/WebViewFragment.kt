/*
 * Shows one web page in a WebView with a toolbar logo, reading its url, logo resource and screen
 * name from properties that the secondary constructor sets. onActivityCreated reports the screen
 * view, configures the WebView and binds the load helper to the web client. Binding subscribes the
 * client, and the subscription starts loading, either from saved WebView state or from the url.
 * onPause saves the WebView state into a state property, which onSaveInstanceState and onCreate
 * carry across recreation. onDestroyView detaches and destroys the WebView.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.velnelio.ravijour.dijitalcatalog.R
import com.velnelio.ravijour.dijitalcatalog.delegates.FragmentViewCache.bindView
import com.velnelio.ravijour.dijitalcatalog.delegates.BundleProperties.intProperty
import com.velnelio.ravijour.dijitalcatalog.delegates.IcepickState.restoreState
import com.velnelio.ravijour.dijitalcatalog.delegates.IcepickState.saveState
import com.velnelio.ravijour.dijitalcatalog.delegates.IcepickState.stateProperty
import com.velnelio.ravijour.dijitalcatalog.delegates.BundleProperties.stringProperty
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity
import com.velnelio.ravijour.dijitalcatalog.ui.widgets.LoadHelperFrameLayout
import com.velnelio.ravijour.dijitalcatalog.injection.AnalyticsTracker
import com.velnelio.ravijour.dijitalcatalog.injection.Injector.inject
import com.velnelio.ravijour.dijitalcatalog.web.CatalogWebClient
import rx.subscriptions.CompositeSubscription

class WebViewFragment : Fragment {
    private var url by stringProperty(this)
    private var titleResId by intProperty(this)
    private var screenName by stringProperty(this)

    private val webView by bindView<WebView>(this, R.id.web_view)
    private val toolbar by bindView<Toolbar>(this, R.id.toolbar)
    private val loadHelper by bindView<LoadHelperFrameLayout>(this, R.id.load_helper)

    private val tracker by inject(this, AnalyticsTracker::class, null)

    /**
     * The system uses this no-argument constructor when it recreates the fragment, so the values
     * must come from properties and not constructor fields.
     */
    constructor() : super()

    @SuppressLint("ValidFragment")
    constructor(url: String, titleResId: Int, screenName: String) : this() {
        this.url = url
        this.titleResId = titleResId
        this.screenName = screenName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    /**
     * Holds the WebView's own saved state; it stays null until the first onPause unless a saved
     * instance restores it.
     */
    private var state by stateProperty(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(this, savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tracker.sendScreenView(screenName)
        toolbar.setLogo(titleResId)

        with(webView.settings) {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        // A scale of 1 percent works with overview mode and the wide viewport, so the page starts
        // zoomed out as far as the WebView allows.
        webView.setInitialScale(1)
        webView.setWebChromeClient(WebChromeClient())

        // The client passes a value to this lambda, which opens MainActivity with an intent built
        // from it.
        val catalogWebClient = CatalogWebClient { startActivity(MainActivity.Companion.createIntent(activity, it)) }
        webView.setWebViewClient(catalogWebClient)

        // Restores the saved page if there is one, otherwise loads the url
        val loadObservable = catalogWebClient.doOnSubscribe {
            val currentState = state
            // restoreState returns null when it cannot restore, so a missing or unusable saved
            // state falls back to loading the url.
            if (currentState == null || webView.restoreState(currentState) == null) {
                webView.loadUrl(url)
            }
        }
        // The load starts only when bindLoadState subscribes; onDestroyView unsubscribes it.
        subscriptions = CompositeSubscription(
                loadHelper.bindLoadState(loadObservable, { _ -> }))
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        saveState(this, outState)
    }

    private lateinit var subscriptions: CompositeSubscription

    override fun onDestroyView() {
        subscriptions.unsubscribe()
        // Loading stops and both clients are removed before the view is detached and destroyed, so
        // no callbacks reach this fragment afterwards.
        webView.stopLoading()
        webView.setWebViewClient(null)
        webView.setWebChromeClient(null)

        (webView.parent as ViewGroup).removeView(webView)
        webView.removeAllViews()
        webView.destroy()

        super.onDestroyView()
    }

    override fun onPause() {
        // A new Bundle each pause replaces the previous state rather than adding to it.
        state = Bundle()
        webView.saveState(state)
        super.onPause()
    }
}
