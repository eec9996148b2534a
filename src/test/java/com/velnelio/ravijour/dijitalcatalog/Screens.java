package com.velnelio.ravijour.dijitalcatalog;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;

import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;
import com.velnelio.ravijour.dijitalcatalog.ui.fragments.SplashFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity as the launcher does and runs the main looper the way a device would. */
final class Screens {
    private Screens() {
    }

    static ActivityController<MainActivity> start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Lets the main looper run until the splash has made way for the main tabs. */
    static <A extends MainActivity> A pastSplash(A activity) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            idle(100);
            if (!(shown(activity) instanceof SplashFragment)) {
                break;
            }
        }
        idle(100);
        return activity;
    }

    static MainActivity launch(Intent intent) throws InterruptedException {
        return pastSplash(start(intent).get());
    }

    static FragmentTabHost tabHost(MainActivity activity) {
        return (FragmentTabHost) shown(activity).getView().findViewById(android.R.id.tabhost);
    }

    /** Selects a tab as a tap would and returns the fragment it shows. */
    static Fragment select(MainActivity activity, String tag) {
        FragmentTabHost host = tabHost(activity);
        host.setCurrentTabByTag(tag);
        shown(activity).getChildFragmentManager().executePendingTransactions();
        return shown(activity).getChildFragmentManager().findFragmentByTag(tag);
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for work on other threads, then runs what it posted to the main looper. */
    static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
