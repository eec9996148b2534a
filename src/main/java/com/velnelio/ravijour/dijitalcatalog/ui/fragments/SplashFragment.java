/*
 * Shows a splash layout and, one second after the fragment starts, posts a SplashHolder carrying
 * this fragment on the injected event bus, unless the fragment stops first. onStart builds the
 * timer inside a new CompositeSubscription and onStop unsubscribes it. A stop therefore cancels a
 * pending post, and the next start waits the full delay again. Entering transitions use the
 * fade_out_splash animation.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.fragments;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.events.SplashHolder;
import com.velnelio.ravijour.dijitalcatalog.injection.EventBus;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;

import java.util.concurrent.TimeUnit;

/**
 * Splash screen that posts an event on the bus after a short delay.
 */
public final class SplashFragment extends Fragment {
    /**
     * Splash delay in milliseconds, set to 1000 in the static block and read through
     * getSplashDelay.
     */
    private static final long SPLASH_DELAY_MS;
    /**
     * Companion object with no members of its own, built through the marker constructor in the
     * static block.
     */
    public static final SplashFragment.Companion COMPANION;

    static {
        SPLASH_DELAY_MS = 1000L;
        COMPANION = new SplashFragment.Companion(null);
    }

    /**
     * The bus is resolved on the first getBus call and reused after that.
     */
    private final Lazy busDelegate =
            Injector.inject$default(this, Reflection.getOrCreateKotlinClass(EventBus.class), null, 2, null);

    private EventBus getBus() {
        return (EventBus) busDelegate.getValue();
    }

    private CompositeSubscription subscriptions;

    public static final long getSplashDelay() {
        return SPLASH_DELAY_MS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // Only the entering transition gets the custom animation; exit transitions fall back to
        // the superclass result.
        if (enter) {
            animation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.fade_out_splash);
        } else {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        }

        return animation;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts a one-shot timer on each call to onStart(). When it fires, a SplashHolder for this
        // fragment is posted on the bus.
        Observable timer = Observable.timer(getSplashDelay(), TimeUnit.MILLISECONDS);
        // Observable.timer emits once on RxJava's computation scheduler by default. observeOn
        // moves that emission to the main thread, so the bus post happens there. The emitted Long
        // is ignored.
        Subscription[] subscriptionArray = new Subscription[]{timer.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            public final void launchSplash(Long delay) {
                SplashFragment.busOf(SplashFragment.this).post(new SplashHolder(SplashFragment.this));
            }

            @Override
            public void call(Object o) {
                this.launchSplash((Long) o);
            }
        })};
        // Only set here, so onStart() must run before onStop() dereferences it.
        this.subscriptions = new CompositeSubscription(subscriptionArray);
    }

    @Override
    public void onStop() {
        // Stops the timer, so no event is posted after onStop().
        this.subscriptions.unsubscribe();
        super.onStop();
    }

    /**
     * Static accessor through which the anonymous timer action reaches the private bus getter.
     */
    public static final EventBus busOf(SplashFragment fragment) {
        return fragment.getBus();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
