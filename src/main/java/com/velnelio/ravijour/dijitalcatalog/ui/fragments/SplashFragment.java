package com.velnelio.ravijour.dijitalcatalog.ui.fragments;

import a.c.b.p;
import a.c.b.r;
import a.f.g;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.events.SplashHolder;
import com.velnelio.ravijour.dijitalcatalog.injection.BusEvent;
import com.velnelio.ravijour.dijitalcatalog.injection.EventBus;
import com.velnelio.ravijour.dijitalcatalog.injection.Injector;

import java.util.concurrent.TimeUnit;

/**
 * Splash screen that posts an event on the bus after a short delay.
 */
public final class SplashFragment extends Fragment {
    /**
     * Delay in milliseconds before the splash event is posted.
     */
    private static final long SPLASH_DELAY_MS;
    public static final SplashFragment.Companion COMPANION;
    private static final g[] properties;

    static {
        SPLASH_DELAY_MS = 1000L;
        COMPANION = new SplashFragment.Companion(null);
        properties = new g[]{(g) r.a(new p(r.a(SplashFragment.class), "bus", "getBus()Lcom/velnelio/ravijour/dijitalcatalog/util/EventBus;"))};
    }

    private final a.b_2 busDelegate =
            Injector.inject(this, r.a(EventBus.class), null, 2, null);

    private EventBus getBus() {
        a.b_2 busDelegate = this.busDelegate;
        g property = properties[0];
        return (EventBus) busDelegate.a();
    }

    private c.i.b_2 subscriptions;

    public static final long getSplashDelay() {
        return SPLASH_DELAY_MS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_splash, container, false);
        return v;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // Entering uses fade_out_splash; leaving falls back to the default animation.
        if (enter) {
            animation = AnimationUtils.loadAnimation((Context) this.h(), R.anim.fade_out_splash);
        } else {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        }

        return animation;
    }

    @Override
    public void c() {
        super.c();
        // Starts a one-shot timer on each call to c(). When it fires, a SplashHolder for this
        // fragment is posted on the bus.
        c.d_2 timer = c.d_2.a(getSplashDelay(), TimeUnit.MILLISECONDS);
        c.k[] subscriptionArray = new c.k[]{timer.a(c.a.b.a_2.a()).b((c.c.b_2) (new c.c.b_2() {
            public final void launchSplash(Long delay) {
                SplashFragment.busOf(SplashFragment.this).post((BusEvent) (new SplashHolder(SplashFragment.this)));
            }

            @Override
            public void call(Object o) {
                this.launchSplash((Long) o);
            }
        }))};
        // Only set here, so c() must run before d() dereferences it.
        this.subscriptions = new c.i.b_2(subscriptionArray);
    }

    @Override
    public void d() {
        c.i.b_2 subscriptions = this.subscriptions;
        // Stops the timer, so no event is posted after d().
        subscriptions.b_();
        super.d();
    }

    public static final EventBus busOf(SplashFragment fragment) {
        return fragment.getBus();
    }

    /**
     * Holds no state. The marker parameter of the public constructor is ignored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(a.c.b.e marker) {
            this();
        }
    }
}
