package com.velnelio.ravijour.dijitalcatalog.ui.fragments;

import a.c.b.j;
import a.c.b.p;
import a.c.b.r;
import a.f.g;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import c.k;

import com.velnelio.ravijour.dijitalcatalog.AppConstants;
import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.data.Dao;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.CommonResponse;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.Notification;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.NotificationList;
import com.velnelio.ravijour.dijitalcatalog.delegates.FragmentViewCache;
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;
import com.velnelio.ravijour.dijitalcatalog.ui.adapters.NewsAdapter;
import com.velnelio.ravijour.dijitalcatalog.ui.widgets.LoadHelperFrameLayout;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.util.MyTracker;

import java.util.Collection;

/**
 * Shows notifications in a list. Tapping an item that has a link opens that link through
 * MainActivity.
 */
public final class NewsFragment extends Fragment {
    /**
     * Property descriptors handed to the delegates. The index order must match the getters below:
     * 0 loadHelper, 1 listView, 2 dao, 3 tracker.
     */
    private static final g[] delegates = {(g) r.a(new p(r.a(NewsFragment.class), "loadHelper",
            "getLoadHelper()Lcom/velnelio/ravijour/dijitalcatalog/ui/widgets/LoadHelperFrameLayout;")),
            (g) r.a(new p(r.a(NewsFragment.class), "listView", "getListView()Landroid/widget/ListView;")),
            (g) r.a(new p(r.a(NewsFragment.class), "dao", "getDao()Lcom/velnelio/ravijour/dijitalcatalog/data/Dao;")),
            (g) r.a(new p(r.a(NewsFragment.class), "tracker", "getTracker()Lcom/velnelio/ravijour/dijitalcatalog/util/MyTracker;"))};
    /**
     * Views are looked up by id, so they only resolve once the fragment_news layout has been
     * inflated.
     */
    private final a.d.a_2 loadHelperDelegate =
            FragmentViewCache.bindView(this, R.id.load_helper);
    private final a.d.a_2 listViewDelegate =
            FragmentViewCache.bindView(this, R.id.list_view);
    private final a.b_2 daoDelegate = Injector.inject(this, r.a(Dao.class), null, 2, null);
    private final a.b_2 trackerDelegate = Injector.inject(this, r.a(MyTracker.class), null, 2, null);
    /**
     * Survives view recreation, so a rebuilt view reuses items already loaded instead of fetching
     * them again.
     */
    private NewsAdapter adapter;
    /**
     * Holds the click subscription so that e() can release it.
     */
    private k subscription;

    private LoadHelperFrameLayout getLoadHelper() {
        return (LoadHelperFrameLayout) loadHelperDelegate.a(this, delegates[0]);
    }

    private ListView getListView() {
        return (ListView) listViewDelegate.a(this, delegates[1]);
    }

    private Dao getDao() {
        a.b_2 daoDelegate = this.daoDelegate;
        g property = delegates[2];
        return (Dao) daoDelegate.a();
    }

    private MyTracker getTracker() {
        a.b_2 trackerDelegate = this.trackerDelegate;
        g property = delegates[3];
        return (MyTracker) trackerDelegate.a();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news, container, false);
        return v;
    }

    /**
     * Sends a screen view on every call. It then rebinds the cached adapter, or starts a load when
     * there is none.
     */
    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        getTracker().sendScreenView(AppConstants.ScreenNames.NEWS_SCREEN);
        NewsAdapter adapter = this.adapter;
        if (adapter != null) {
            getListView().setAdapter((ListAdapter) adapter);
        } else {
            // The callback stores the new adapter, so later calls take the branch above and make
            // no request.
            getLoadHelper().bindLoadState(getDao().getNotifications(),
                    (a.c.a.b_2) new NewsFragment.NewsLoadCallback(this));
        }
        // Each click emits a position, which is mapped to that item's link. Null links are dropped
        // and the rest open a new screen.
        c.d_2 itemClicks = com.b.a.c.b_2.a((AdapterView) this.getListView());
        k[] subscriptions = new k[]{
                itemClicks.c((c.c.e) (new c.c.e() {
            // Returns null when no adapter is set yet or the position has no item. The filter
            // below drops it.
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
        })).a((c.c.e) NewsFragment.NonNullFilter.INSTANCE).b((c.c.b_2) (new c.c.b_2() {
            public final void openLink(String link) {
                // Runs only for items with a non-null link, so taps on items without a link are
                // never tracked.
                NewsFragment.this.getTracker().sendEvent(AppConstants.TouchActions.TAP, AppConstants.EventLabels.NEWS_TITLE);
                NewsFragment fragment = NewsFragment.this;
                MainActivity.IntentFactory factory = MainActivity.Companion;
                Context context = (Context) NewsFragment.this.h();
                fragment.a(factory.createBaseIntent(context, link));
            }

            @Override
            public void call(Object o) {
                this.openLink((String) o);
            }
        }))};
        // Wrapped in a composite so that one call in e() unsubscribes everything.
        this.subscription = new c.i.b_2(subscriptions);
    }

    @Override
    public void e() {
        k subscription = this.subscription;
        // Null when d() never ran. Unsubscribing happens before the superclass call.
        if (subscription != null) {
            subscription.b_();
        }

        super.e();
    }

    /**
     * Static accessors let the nested callback reach private state.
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

    public static final MyTracker trackerOf(NewsFragment fragment) {
        return fragment.getTracker();
    }

    /**
     * One-argument load callback. It builds a fresh adapter from the response and keeps it on the
     * fragment.
     */
    static final class NewsLoadCallback extends j implements a.c.a.b_2 {
        final NewsFragment fragment;

        @Override
        public Object a(Object response) {
            this.bindNews((CommonResponse) response);
            return a.k.a;
        }

        public final void bindNews(CommonResponse it) {
            Context context = (Context) this.fragment.h();
            NewsAdapter newsAdapter = new NewsAdapter(context);
            // The response result must be a NotificationList; any other type throws
            // ClassCastException here.
            Collection notifications = (Collection) ((NotificationList) it.getResult()).getNotifications();
            newsAdapter.addAll(notifications);
            // Stored before binding so that a later view rebuild reuses it.
            NewsFragment.setAdapterOf(this.fragment, newsAdapter);
            NewsFragment.listViewOf(this.fragment).setAdapter((ListAdapter) newsAdapter);
        }

        NewsLoadCallback(NewsFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }

    /**
     * Shared predicate that passes only non-null links.
     */
    static final class NonNullFilter<T, R> implements c.c.e {
        public static final NewsFragment.NonNullFilter INSTANCE;

        public final boolean isNotNull(String it) {
            return it != null;
        }

        @Override
        public Object call(Object p1) {
            return Boolean.valueOf(this.isNotNull((String) p1));
        }

        static {
            NewsFragment.NonNullFilter filter = new NewsFragment.NonNullFilter();
            INSTANCE = filter;
        }
    }
}
