/*
 * Keeps a state Bundle for each fragment in a static WeakHashMap and carries it through the
 * fragment's saved-instance Bundle under the key "icepick". restoreState must run first, because
 * it stores the nested Bundle from the saved state or an empty one. Until then, getState,
 * saveState and the stateProperty delegate throw a NullPointerException. stateProperty builds a
 * BundleProperty whose provider fetches the stored Bundle on each call, and it reads and writes
 * nested Bundles through BundleGetter and BundleSetter.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velnelio.ravijour.dijitalcatalog.injection.BundleProperty;

import java.util.WeakHashMap;

public final class IcepickState {

    private static final String BUNDLE_KEY = "icepick";
    /**
     * Weak keys let an entry go once its fragment is collected, and none of these methods removes
     * entries.
     */
    private static final WeakHashMap<Fragment, Bundle> bundleStore = new WeakHashMap<>();

    public static final ReadWriteProperty<Fragment, Bundle> stateProperty( final Fragment fragment )
    {
        Intrinsics.checkParameterIsNotNull( fragment, "$receiver" );

        class StateProvider extends Lambda implements Function0
        {
            public final android.os.Bundle getBundle()
            {
                return IcepickState.getState( fragment );
            }

            @Override
            public Object invoke()
            {
                return this.getBundle();
            }

            StateProvider()
            {
                super( 0 );
            }
        }

        return new BundleProperty<>( new StateProvider(), BundleGetter.INSTANCE, BundleSetter.INSTANCE );
    }

    public static final void restoreState( Fragment fragment, Bundle bundle )
    {
        Intrinsics.checkParameterIsNotNull( fragment, "$receiver" );
        // A null saved state, as on first creation, and a saved state without the key both lead to
        // a fresh empty Bundle.
        Bundle restoredBundle = bundle != null ? bundle.getBundle( BUNDLE_KEY ) : null;
        if( restoredBundle == null )
            restoredBundle = new Bundle();
        // This replaces any Bundle already stored for the fragment.
        storeBundle( fragment, restoredBundle );
    }

    public static final Bundle getState( Fragment fragment )
    {
        return getStoredBundle( fragment );
    }

    public static final void saveState( Fragment fragment, Bundle bundle )
    {
        Intrinsics.checkParameterIsNotNull( fragment, "$receiver" );
        if( bundle != null )
        {
            // Nesting under one key keeps these values apart from the other entries in the saved
            // state, and a null outgoing Bundle writes nothing.
            bundle.putBundle( BUNDLE_KEY, getStoredBundle( fragment ) );
        }

    }

    private static final Bundle getStoredBundle( Fragment fragment )
    {
        Object bundle = bundleStore.get( fragment );
        if( bundle == null )
        {
            // Intrinsics.throwNpe throws, so any fragment that never went through restoreState
            // fails here.
            Intrinsics.throwNpe();
        }

        return (Bundle) bundle;
    }

    private static final void storeBundle(Fragment fragment, Bundle bundle)
    {
        bundleStore.put( fragment, bundle );
    }
}
