/*
 * Resolves a fragment's child view by ID when a delegated property is read, and throws if the view
 * cannot be found.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates

import android.support.v4.app.Fragment
import android.view.View
import java.lang.ref.WeakReference
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class ViewIdProperty<out V : View>(private val viewId: Int) : ReadOnlyProperty<Fragment, V> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        // Looked-up views are cached per fragment as weak references, keyed by view ID
        val viewCache = FragmentViewCache.getViewCache(thisRef)
        val view = viewCache.getOrPut(viewId) {
            // thisRef.view is null before the fragment creates its view or after it is destroyed;
            // that case also reaches the throw below.
            val view = thisRef.view?.findViewById<V>(viewId)
                    ?: throw NullPointerException("View ID $viewId for '${property.name}' not found.")
            WeakReference(view)
        } as WeakReference<V>
        return view.get() as V
    }
}
