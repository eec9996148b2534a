/*
 * Supports view binding for fragments. bindView wraps a view id in a ViewIdProperty, and
 * getViewCache hands out a map from view id to a weakly held View for the fragment's current root
 * view. The static cache is a WeakHashMap keyed by that root view. When a fragment gets a new
 * view, lookups start from a fresh map, and the old map can be dropped once the old view is
 * collected.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.properties.ReadOnlyProperty;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class FragmentViewCache
{
    /**
     * Both levels are weak: the root view is a weak key, and each cached child sits behind a
     * WeakReference, so the cache itself keeps no view reachable.
     */
    private static final WeakHashMap<View, Map<Integer, WeakReference<View>>> viewCache = new WeakHashMap<>();

    public static final <V extends View> ReadOnlyProperty<Fragment, V> bindView( final Fragment fragment, int viewId )
    {
        Intrinsics.checkParameterIsNotNull( fragment, "$receiver" );
        return (ReadOnlyProperty) ( new ViewIdProperty<>( viewId ) );
    }

    /**
     * Throws IllegalStateException when called while getView() is null, such as before the
     * fragment's view is created.
     */
    public static final Map getViewCache( Fragment fragment )
    {
        return getOrCreateViewCache( fragment );
    }

    private static final Map<Integer, WeakReference<View>> getOrCreateViewCache( Fragment fragment )
    {
        // The cache is per result of getView(). When it returns null, nothing can key the cache and
        // the method throws.
        View mapOwner = fragment.getView();
        if (mapOwner != null) {
            Map<Integer, WeakReference<View>> cache = viewCache.get(mapOwner);
            if (cache == null) {
                HashMap<Integer, WeakReference<View>> created = new HashMap<>();
                // The new map is registered before it is returned, so the next call with the same
                // root view finds this same map.
                viewCache.put(mapOwner, created);
                cache = created;
            }
            if (cache != null) {
                return cache;
            }
        }

        throw new IllegalStateException("Fragment#getView() is null");
    }
}
