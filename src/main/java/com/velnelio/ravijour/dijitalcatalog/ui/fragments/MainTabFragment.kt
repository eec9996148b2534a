/*
 * Builds a tab bar with one tab for each MainTab entry inside a FragmentTabHost, each tab hosting
 * its fragment class with preset arguments. Every tab indicator has a badge that is shown while
 * the stored set of badge names contains that tab's tag. Selecting a tab removes its tag from the
 * set, which hides the badge through the same observable. While the fragment is started,
 * AuthorityHolder events from the event bus switch to the tab matching the deep-link page. Badge
 * subscriptions last from onCreateView to onDestroyView, and the bus subscription from onStart to
 * onStop.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTabHost
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TabWidget
import com.velnelio.ravijour.dijitalcatalog.AppConstants.DeepLink.DeepLinkPage
import com.velnelio.ravijour.dijitalcatalog.AppConstants.ScreenNames
import com.velnelio.ravijour.dijitalcatalog.AppConstants.WebUrls
import com.velnelio.ravijour.dijitalcatalog.R
import com.velnelio.ravijour.dijitalcatalog.data.preferences.AppPreferences
import com.velnelio.ravijour.dijitalcatalog.events.AuthorityHolder
import com.velnelio.ravijour.dijitalcatalog.injection.EventBus
import com.velnelio.ravijour.dijitalcatalog.injection.Injector.inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.subscriptions.CompositeSubscription
import kotlin.reflect.KClass

class MainTabFragment : Fragment() {
    private val preferences by inject(this, AppPreferences::class, null)

    private lateinit var tabs: TabWidget
    private lateinit var tabHost: FragmentTabHost

    private val bus by inject(this, EventBus::class, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_tab, container, false)
        tabs = root.findViewById(android.R.id.tabs) as TabWidget
        tabHost = root.findViewById(android.R.id.tabhost) as FragmentTabHost
        // setup must run before any addTab call; tab fragments are placed in R.id.content through
        // the child fragment manager.
        tabHost.setup(activity, childFragmentManager, R.id.content)

        tabHost.setOnTabChangedListener(object : TabHost.OnTabChangeListener{
            override fun onTabChanged(tabId: String?) {
                // Takes the selected tab's tag out of the stored badge names
                val prefs = preferences.visibleBadgeNames
                // Subtracting an element from a set gives a new set without it, so a tag that is
                // not in the set leaves the stored value unchanged.
                prefs.set(prefs.get() - tabId)
            }
        })

        // Each new view gets a fresh container, and onDestroyView unsubscribes it, so badge
        // observers holding the old indicator views stop with the view.
        subscriptionOnCreateView = CompositeSubscription()
        for (tab in MainTab.values()) {
            val tabRoot = inflater.inflate(R.layout.view_tab, tabs, false)
            val imageView = tabRoot.findViewById(R.id.icon) as ImageView
            imageView.setImageResource(tab.iconRes)
            imageView.contentDescription = getString(tab.labelRes)

            val badge = tabRoot.findViewById<View>(R.id.badge)
            // One subscription per tab, each writing only its own badge view.
            subscriptionOnCreateView.add(observeBadgeVisibility(tab).subscribe(BadgeVisibilityAction(badge)))

            // The tag given here is the key used both by setCurrentTabByTag and by the badge name
            // set.
            val tabSpec = tabHost.newTabSpec(tab.tag).setIndicator(tabRoot)
            tabHost.addTab(tabSpec, tab.fragmentClass.java, tab.arguments)
        }

        return root
    }

    /**
     * Example: if the stored set is {"News"}, the NEWS tab maps to true and then View.VISIBLE, and
     * every other tab maps to View.GONE.
     */
    private fun observeBadgeVisibility(tab: MainTab): Observable<Int> {
        return preferences.visibleBadgeNames.asObservable()
                .map(TabTagFilter(tab))
                .map(BooleanToVisibility)
                .observeOn(AndroidSchedulers.mainThread())
    }

    private lateinit var subscriptionOnStart : CompositeSubscription

    override fun onStart() {
        super.onStart()

        // Deep-link tab switches are handled only between onStart and onStop.
        subscriptionOnStart = CompositeSubscription(
                bus.subscribe(AuthorityHolder::class, {
                    // The when is an expression, so each DeepLinkPage value needs a branch; HOME
                    // is never chosen by a deep link.
                    val tab = when (it.authority) {
                        DeepLinkPage.SHOP -> MainTab.SHOP
                        DeepLinkPage.SPECIAL -> MainTab.SPECIAL
                        DeepLinkPage.NEWS -> MainTab.NEWS
                    }

                    tabHost.setCurrentTabByTag(tab.tag)
                    // Runs the tab switch's fragment transaction now instead of leaving it queued.
                    childFragmentManager.executePendingTransactions()
                }, null))
    }

    override fun onStop() {
        subscriptionOnStart.unsubscribe()
        super.onStop()
    }

    private lateinit var subscriptionOnCreateView : CompositeSubscription

    override fun onDestroyView() {
        subscriptionOnCreateView.unsubscribe()
        super.onDestroyView()
    }

    private class BadgeVisibilityAction(private val view: View) : Action1<Int> {
        override fun call(visibility: Int) {
            view.visibility = visibility
        }
    }

    private class TabTagFilter(private val tab: MainTab) : Func1<Set<String>, Boolean> {
        override fun call(badgeNames: Set<String>): Boolean {
            return badgeNames.contains(tab.tag)
        }
    }

    private object BooleanToVisibility : Func1<Boolean, Int> {
        override fun call(visible: Boolean): Int {
            return if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The web tabs use the arguments Bundle of a WebViewFragment built with their url, logo and
     * screen name, so the fragment the tab host creates from the class reads those same values.
     */
    enum class MainTab(val iconRes: Int, val labelRes: Int, val fragmentClass: KClass<out Fragment>,
                       val arguments: Bundle? = null) {
        HOME(R.drawable.ic_tab_home, R.string.common_label_tab_home, WebViewFragment::class,
                WebViewFragment(WebUrls.appUrl, R.drawable.logo_home, ScreenNames.homeScreen).arguments),
        SPECIAL(R.drawable.ic_tab_special, R.string.common_label_tab_special, WebViewFragment::class,
                WebViewFragment(WebUrls.appSpecialUrl, R.drawable.logo_special, ScreenNames.specialScreen).arguments),
        NEWS(R.drawable.ic_tab_news, R.string.common_label_tab_news, NewsFragment::class),
        SHOP(R.drawable.ic_tab_shop, R.string.common_label_tab_shop, WebViewFragment::class,
                WebViewFragment(WebUrls.appShopUrl, R.drawable.logo_shop, ScreenNames.shopScreen).arguments);

        /**
         * The tag is the name in title case, for example SHOP gives "Shop".
         */
        val tag = name.toLowerCase().capitalize()
    }
}
