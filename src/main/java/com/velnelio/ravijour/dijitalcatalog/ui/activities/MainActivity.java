/*
 * Runs the app's single fragment container and routes the URIs it is launched with. On first
 * creation it logs a launch event (push or default), clears the WebView cache and shows a splash
 * fragment. When the event bus later delivers a SplashHolder, the splash is swapped for the main
 * tabs and the launch intent is routed. A NetworkHolder event stacks a gallery detail fragment on
 * top. Routing in processIntent posts app deep links back onto the bus, opens allowed web URLs in
 * a Custom Tab, and hands any other URI to an external activity. The bus subscriptions live in a
 * CompositeSubscription that is created in onCreate and unsubscribed in onDestroy.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.activities;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.velnelio.ravijour.dijitalcatalog.AppConstants;
import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.delegates.FragmentTransactions;
import com.velnelio.ravijour.dijitalcatalog.events.AuthorityHolder;
import com.velnelio.ravijour.dijitalcatalog.events.NetworkHolder;
import com.velnelio.ravijour.dijitalcatalog.events.SplashHolder;
import com.velnelio.ravijour.dijitalcatalog.gcm.GcmRegistrationIntentService;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.GalleryDetailFragment;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.MainTabFragment;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.SplashFragment;
import com.velnelio.ravijour.dijitalcatalog.injection.EventBus;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;
import com.velnelio.ravijour.dijitalcatalog.injection.AnalyticsTracker;

import rx.subscriptions.CompositeSubscription;

public final class MainActivity extends AppCompatActivity {

    /**
     * Extra key whose presence, not its value, marks a launch that came from a push notification;
     * the static block sets it to "push".
     */
    private static final String PUSH_INTENT_EXTRA_NAME;
    public static final IntentFactory Companion;
    private static final KProperty[] $$delegatedProperties;

    /**
     * Both services come from Injector as Lazy values, so nothing is resolved until getBus or
     * getTracker first calls getValue.
     */
    private final Lazy bus;

    private final Lazy tracker;
    /**
     * Assigned in every onCreate and unsubscribed in onDestroy, which throws if it was never
     * assigned.
     */
    private CompositeSubscription subscriptions;

    public static final class IntentFactory {

        private IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Targets this activity explicitly; a null uri leaves the data unset, and processIntent
         * then has nothing to route.
         */
        public final Intent createIntent(Context context, String uri) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, MainActivity.class);
            if (uri != null) {
                intent.setData(Uri.parse(uri));
            }
            return intent;
        }

        public final Intent createPushIntent(Context context, String uri) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The empty string value is never read: onCreate and onNewIntent only test hasExtra
            // for this key.
            Intent putExtra = createIntent(context, uri).putExtra(MainActivity.getPushIntentExtraName(), "");
            Intrinsics.checkExpressionValueIsNotNull(putExtra, "createIntent(context, ur\u2026SH_INTENT_EXTRA_NAME, \"\")");
            return putExtra;
        }
    }

    public MainActivity() {
        this.bus = Injector.inject$default(this, Reflection.getOrCreateKotlinClass(EventBus.class), null, 2, null);
        this.tracker = Injector.inject$default(this, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, 2, null);
    }

    /**
     * Static entry point through which the posted Runnables reach the private processIntent.
     */
    public static final void handleIntent(final MainActivity mainActivity, final Intent intent) {
        mainActivity.processIntent(intent);
    }

    /**
     * Logs the launch before opening the page. The Custom Tab shows the page title, a close icon
     * decoded from resources, the bg_tab toolbar colour, and slide/fade animations on entry and
     * exit.
     */
    private final void openCustomTab(String url) {
        getTracker().sendEvent(AppConstants.TouchActions.launch, AppConstants.EventLabels.webview);
        Bitmap closeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_close_web_view);
        new CustomTabsIntent.Builder().setShowTitle(true).setCloseButtonIcon(closeIcon).setToolbarColor(ContextCompat.getColor(this, R.color.bg_tab)).setStartAnimations(this, R.anim.slide_in_custom_tab, R.anim.fade_out_custom_tab).setExitAnimations(this, R.anim.fade_in_custom_tab, R.anim.slide_out_custom_tab).build().launchUrl(this, Uri.parse(url));
    }

    /**
     * Routes a URI in a fixed order: the app's deep-link scheme first, then allowed web URLs, then
     * any other URI through an external activity. An intent with no data does nothing.
     */
    private final void processIntent(Intent intent) {
        try {
            final Uri data = intent.getData();
            if (data != null) {
                // A scheme match always returns here, so an authority that fromAuthority does not
                // recognise (a null result) is dropped rather than falling through to the web
                // branches.
                if (Intrinsics.areEqual(data.getScheme(), AppConstants.DeepLink.scheme)) {
                    String authority = data.getAuthority();
                    // A deep link with no authority makes this check throw, and the outer catch
                    // passes the exception on unchanged.
                    Intrinsics.checkExpressionValueIsNotNull(authority, "uri.authority");
                    final AppConstants.DeepLink.DeepLinkPage deepLinkPage = AppConstants.DeepLink.DeepLinkPage.Companion.fromAuthority(authority);

                    if (deepLinkPage != null) {
                        // Pages are delivered only through the bus; this activity itself
                        // subscribes to SplashHolder and NetworkHolder, not AuthorityHolder.
                        getBus().post(new AuthorityHolder(deepLinkPage));
                    }
                    return;
                }

                String uri = data.toString();
                Intrinsics.checkExpressionValueIsNotNull(uri, "uri.toString()");
                // URLs accepted by isAllowedUrl stay inside the app's Custom Tab; everything else
                // leaves through the intent built below.
                if (AppConstants.WebUrls.instance.isAllowedUrl(uri)) {
                    openCustomTab(uri);
                    return;
                }
                try {
                    // parseUri can throw the checked URISyntaxException. The inner catch does not
                    // cover it, so it reaches the outer rethrow.
                    final Intent target = Intent.parseUri(data.toString(), 0);
                    // The parsed intent is narrowed before it starts. It must match activities
                    // that accept the browsable category. It loses any explicit component and
                    // selector, so the system resolves it through intent filters. Its read, write,
                    // persistable and prefix URI grant flags are cleared, so this intent grants no
                    // URI access.
                    target.addCategory(Intent.CATEGORY_BROWSABLE);
                    target.setComponent(null);
                    target.setSelector(null);
                    target.setFlags(target.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    startActivity(target);
                } catch (final ActivityNotFoundException throwable) {
                    Toast.makeText(this, R.string.common_message_error_activity_not_found, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws the original throwable, checked or not, so callers see exactly what
            // was raised; the declared return type only lets this line read as a throw.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling, which finishes the activity, runs only when hasVisibleFragment
        // returns false, that is when nothing was popped.
        if (!FragmentTransactions.hasVisibleFragment(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // GCM registration starts only when checkPlayServices returns true; otherwise that method
        // may have shown a resolution dialog.
        if (this.checkPlayServices()) {
            startService(new Intent(this, GcmRegistrationIntentService.class));
        }
        // A null bundle means a first creation, not a restore. Launch analytics, the cache clear
        // and the splash fragment happen once, and a recreated activity keeps the fragments its
        // fragment manager restored.
        if (bundle == null) {
            // Launches built by createPushIntent are logged with the push label; all others get
            // the default label.
            if (getIntent().hasExtra(MainActivity.getPushIntentExtraName())) {
                getTracker().sendEvent(AppConstants.TouchActions.launch, AppConstants.EventLabels.push);
            } else {
                getTracker().sendEvent(AppConstants.TouchActions.launch, AppConstants.EventLabels.defaultLabel);
            }
            // clearCache(true) also removes disk files, and the WebView cache is per application,
            // so this empties it for every WebView in the app, not just this temporary instance.
            new WebView(this).clearCache(true);
            FragmentTransactions.add(getSupportFragmentManager(), new SplashFragment(), R.id.container, false, 0, null, 28, null);
        }
        // Created on every onCreate, restored or not, so both bus handlers below are registered
        // each time.
        this.subscriptions = new CompositeSubscription();
        // Function object of arity one: invoke casts the bus event to SplashHolder, handles it and
        // returns Unit.
        final class SplashEventHandler extends Lambda implements Function1 {
            SplashEventHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleEvent((SplashHolder) obj);
                return Unit.INSTANCE;
            }

            public final void handleEvent(SplashHolder splashHolder) {
                Intrinsics.checkParameterIsNotNull(splashHolder, "it");
                // The splash fragment passed in the event is removed before the main tabs are
                // added to the container.
                FragmentTransactions.removeFragment(getSupportFragmentManager(), splashHolder.getSplashFragment());
                FragmentTransactions.add(getSupportFragmentManager(), new MainTabFragment(), R.id.container, false, 0, null, 28, null);
                // Routing is posted rather than run inline, so it happens after this handler
                // returns and after the main tabs were requested. Until a SplashHolder arrives,
                // the launch intent's data is not handled at all.
                new Handler().post(new Runnable() {
                    @Override
                    public final void run() {
                        final Intent intent = getIntent();
                        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                        MainActivity.handleIntent(MainActivity.this, intent);
                    }
                });
            }
        }
        // Keeping each Subscription in the composite lets onDestroy cancel both handlers with one
        // call.
        this.subscriptions.add(EventBus.subscribe$default(getBus(), Reflection.getOrCreateKotlinClass(SplashHolder.class), new SplashEventHandler(), null, 4, null));
        final class NavigationEventHandler extends Lambda implements Function1 {
            NavigationEventHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleEvent((NetworkHolder) obj);
                return Unit.INSTANCE;
            }

            public final void handleEvent(NetworkHolder networkHolder) {
                Intrinsics.checkParameterIsNotNull(networkHolder, "it");
                // GalleryDetailFragment.onCreateAnimation maps the open transition to a fade-in.
                FragmentTransactions.add(getSupportFragmentManager(), new GalleryDetailFragment(networkHolder.getGallery()), R.id.container, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, null, 16, null);
            }
        }
        this.subscriptions.add(EventBus.subscribe$default(getBus(), Reflection.getOrCreateKotlinClass(NetworkHolder.class), new NavigationEventHandler(), null, 4, null));
    }

    @Override
    protected void onDestroy() {
        // A CompositeSubscription that onCreate never assigned makes this throw
        // UninitializedPropertyAccessException before anything is unsubscribed.
        CompositeSubscription subscriptions = this.subscriptions;
        if (subscriptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptions");
        }
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * setIntent is not called, so getIntent() still returns the original launch intent, and the
     * new intent is passed straight to the posted Runnable. Unlike onCreate, a non-push intent
     * logs no launch event here.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        super.onNewIntent(intent);
        if (intent.hasExtra(MainActivity.getPushIntentExtraName())) {
            getTracker().sendEvent(AppConstants.TouchActions.launch, AppConstants.EventLabels.push);
        }
        new Handler().post(new Runnable() {
            @Override
            public final void run() {
                MainActivity.handleIntent(MainActivity.this, intent);
            }
        });
    }

    private final EventBus getBus() {
        return (EventBus) this.bus.getValue();
    }

    public static final String getPushIntentExtraName() {
        return PUSH_INTENT_EXTRA_NAME;
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker.getValue();
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; onCreate uses the result to decide whether
     * to start GCM registration.
     */
    private final boolean checkPlayServices() {
        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS makes this return false, whether or not a dialog is shown.
        final int result = apiAvailability.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(result)) {
                // 9000 is the request code of the error dialog
                apiAvailability.getErrorDialog(this, result, 9000).show();
            } else {
                Log.i("MainActivity", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    // Throws any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Companion is the shared IntentFactory. $$delegatedProperties records the bus and tracker
        // properties, while getBus and getTracker read their Lazy fields directly.
        Companion = new IntentFactory(null);
        PUSH_INTENT_EXTRA_NAME = "push";
        $$delegatedProperties = new KProperty[]{
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "bus", "getBus()Lcom/velnelio/ravijour/dijitalcatalog/util/EventBus;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "tracker", "getTracker()Lcom/velnelio/ravijour/dijitalcatalog/util/MyTracker;"))};
    }
}
