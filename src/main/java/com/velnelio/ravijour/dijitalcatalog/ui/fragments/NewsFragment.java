/*
 * Shows a list of notifications, loading them through the injected repository only while no
 * adapter has been built yet. The built adapter is kept in a field, so a recreated view gets it
 * back without a new load. Views come from the bind delegates, and the repository and tracker are
 * injected lazily. Once the activity exists, each tap on a row is turned into that item's link;
 * taps with no link are dropped, and the rest are tracked and opened through MainActivity. The
 * click subscription lasts from onActivityCreated until onDestroyView.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.fragments;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import rx.Subscription;

import com.velnelio.ravijour.dijitalcatalog.AppConstants;
import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.data.NotificationRepository;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.CommonResponse;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.Notification;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.NotificationList;
import com.velnelio.ravijour.dijitalcatalog.delegates.FragmentViewCache;
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;
import com.velnelio.ravijour.dijitalcatalog.ui.adapters.NewsAdapter;
import com.velnelio.ravijour.dijitalcatalog.ui.widgets.LoadHelperFrameLayout;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.injection.AnalyticsTracker;

public final class NewsFragment extends Fragment {
    /**
     * Property descriptors for loadHelper, listView, dao and tracker, in that order. getLoadHelper
     * and getListView pass entries 0 and 1 to their view delegates, so reordering this array would
     * hand a delegate the wrong property.
     */
    private static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewsFragment.class), "loadHelper",
            "getLoadHelper()Lcom/velnelio/ravijour/dijitalcatalog/ui/widgets/LoadHelperFrameLayout;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewsFragment.class), "listView", "getListView()Landroid/widget/ListView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewsFragment.class), "dao", "getDao()Lcom/velnelio/ravijour/dijitalcatalog/data/Dao;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewsFragment.class), "tracker", "getTracker()Lcom/velnelio/ravijour/dijitalcatalog/util/MyTracker;"))};
    /**
     * Looks up R.id.load_helper through FragmentViewCache; getLoadHelper casts whatever the
     * delegate returns to LoadHelperFrameLayout.
     */
    private final ReadOnlyProperty loadHelperDelegate =
            FragmentViewCache.bindView(this, R.id.load_helper);
    private final ReadOnlyProperty listViewDelegate =
            FragmentViewCache.bindView(this, R.id.list_view);
    /**
     * Resolved on the first getDao call and reused after that, as Lazy does. The tracker below
     * works the same way.
     */
    private final Lazy daoDelegate = Injector.inject$default(this, Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, 2, null);
    private final Lazy trackerDelegate = Injector.inject$default(this, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, 2, null);
    /**
     * Null until NewsLoadCallback stores a built adapter through setAdapterOf. It lives on the
     * fragment instance rather than the view, so onActivityCreated after a view rebuild reattaches
     * it instead of loading again.
     */
    private NewsAdapter adapter;
    /**
     * Holds the click subscription so that onDestroyView() can release it.
     */
    private Subscription subscription;

    private LoadHelperFrameLayout getLoadHelper() {
        return (LoadHelperFrameLayout) loadHelperDelegate.getValue(this, delegates[0]);
    }

    private ListView getListView() {
        return (ListView) listViewDelegate.getValue(this, delegates[1]);
    }

    private NotificationRepository getDao() {
        return (NotificationRepository) daoDelegate.getValue();
    }

    private AnalyticsTracker getTracker() {
        return (AnalyticsTracker) trackerDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sent on every onActivityCreated, whether or not the cached adapter is reused.
        getTracker().sendScreenView(AppConstants.ScreenNames.newsScreen);
        NewsAdapter adapter = this.adapter;
        if (adapter != null) {
            getListView().setAdapter(adapter);
        } else {
            // The notifications observable and NewsLoadCallback go to the load helper. Until the
            // callback stores an adapter, the field stays null and every tap maps to a null link.
            getLoadHelper().bindLoadState(getDao().getNotifications(),
                    new NewsFragment.NewsLoadCallback(this));
        }
        // Emits the position of each clicked row of the current list view. A new stream is built
        // on each onActivityCreated, and onDestroyView ends it.
        Observable itemClicks = RxAdapterView.itemClicks(this.getListView());
        Subscription[] subscriptions = new Subscription[]{
                itemClicks.map(new Func1() {
            // Returns the link for a position, or null when no adapter is set yet or the item is
            // null. For example, a tap at position 3 gives adapter.getItem(3).getLink(). A null
            // link is removed by NonNullFilter before openLink runs.
            public final String toLink(Integer position) {
                NewsAdapter adapter = NewsFragment.this.adapter;
                if (adapter != null) {
                    Notification item = adapter.getItem(position.intValue());
                    if (item != null) {
                        return item.getLink();
                    }
                }

                return null;
            }

            @Override
            public Object call(Object p1) {
                return this.toLink((Integer) p1);
            }
        }).filter(NewsFragment.NonNullFilter.INSTANCE).subscribe(new Action1() {
            // Sends the tap event before starting MainActivity with an intent built from the
            // current activity and the link.
            public final void openLink(String link) {
                NewsFragment.this.getTracker().sendEvent(AppConstants.TouchActions.tap, AppConstants.EventLabels.newsTitle);
                NewsFragment.this.startActivity(MainActivity.Companion.createIntent(NewsFragment.this.getActivity(), link));
            }

            @Override
            public void call(Object o) {
                this.openLink((String) o);
            }
        })};
        // Wrapped in a composite so that one call in onDestroyView() unsubscribes everything.
        this.subscription = new CompositeSubscription(subscriptions);
    }

    @Override
    public void onDestroyView() {
        Subscription subscription = this.subscription;
        // Null when onActivityCreated() never ran. Unsubscribing happens before the superclass
        // call.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        super.onDestroyView();
    }

    /**
     * Static accessors let nested classes such as NewsLoadCallback read and write the private
     * adapter field and reach the private view and tracker getters.
     */
    public static final NewsAdapter adapterOf(NewsFragment fragment) {
        return fragment.adapter;
    }

    public static final void setAdapterOf(NewsFragment fragment, NewsAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static final ListView listViewOf(NewsFragment fragment) {
        return fragment.getListView();
    }

    public static final AnalyticsTracker trackerOf(NewsFragment fragment) {
        return fragment.getTracker();
    }

    /**
     * One-argument function handed to the load helper. Each invoke casts its argument to
     * CommonResponse, builds the list from it and returns Unit.
     */
    static final class NewsLoadCallback extends Lambda implements Function1 {
        final NewsFragment fragment;

        @Override
        public Object invoke(Object response) {
            this.bindNews((CommonResponse) response);
            return Unit.INSTANCE;
        }

        public final void bindNews(CommonResponse it) {
            NewsAdapter newsAdapter = new NewsAdapter(this.fragment.getActivity());
            // The response's result is cast to NotificationList, so a result of any other type
            // throws ClassCastException here. Notifications are added in the order the list holds
            // them.
            newsAdapter.addAll(((NotificationList) it.getResult()).getNotifications());
            // The adapter is stored before it is attached, so a later onActivityCreated finds it
            // and skips the reload.
            NewsFragment.setAdapterOf(this.fragment, newsAdapter);
            NewsFragment.listViewOf(this.fragment).setAdapter(newsAdapter);
        }

        NewsLoadCallback(NewsFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }

    /**
     * Shared stateless predicate that passes non-null link strings and drops nulls. INSTANCE is
     * created once in the static block and reused by every click stream.
     */
    static final class NonNullFilter<T, R> implements Func1 {
        public static final NewsFragment.NonNullFilter INSTANCE;

        public final boolean isNotNull(String it) {
            return it != null;
        }

        @Override
        public Object call(Object p1) {
            return Boolean.valueOf(this.isNotNull((String) p1));
        }

        static {
            INSTANCE = new NewsFragment.NonNullFilter();
        }
    }
}
