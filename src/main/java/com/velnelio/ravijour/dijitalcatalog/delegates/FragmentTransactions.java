/*
 * Wraps FragmentManager transactions for removing and adding fragments, and adds a back-navigation
 * helper. The eight-argument add fills in defaults from a bit mask and forwards to the
 * six-argument add, which builds the transaction, optionally adds it to the back stack and commits
 * it. hasVisibleFragment searches visible fragments depth first through their child managers and
 * tries to pop the innermost back stack first. It reports whether a pop happened.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;

import java.util.Iterator;
import java.util.List;

public final class FragmentTransactions
{

    public static final void removeFragment( FragmentManager manager, Fragment fragment )
    {
        Intrinsics.checkParameterIsNotNull( manager, "$receiver" );
        Intrinsics.checkParameterIsNotNull( fragment, "fragment" );
        // commit() schedules the removal instead of running it at once, so the fragment is still
        // attached right after this call returns.
        manager.beginTransaction().remove( fragment ).commit();
    }

    public static final void add( FragmentManager manager, Fragment fragment, int containerViewId, boolean addToBackStack, int transitionStyle, String tag )
    {
        Intrinsics.checkParameterIsNotNull( manager, "$receiver" );
        Intrinsics.checkParameterIsNotNull( fragment, "fragment" );
        // A transitionStyle of 0 equals FragmentTransaction.TRANSIT_NONE, meaning no transition
        // animation.
        FragmentTransaction transaction = manager.beginTransaction().add( containerViewId, fragment, tag ).setTransition( transitionStyle );
        if( addToBackStack )
            transaction.addToBackStack( null );
        transaction.commit();
    }

    // Substitutes the default values for the arguments whose bits are set in the mask.
    public static void add( FragmentManager manager, Fragment fragment, int containerViewId, boolean addToBackStack, int transitionStyle, String tag, int defaultsMask, Object superMarker )
    {
        // A non-null superMarker always throws, so callers must pass null.
        if( superMarker != null )
        {
            throw new UnsupportedOperationException( "Super calls with default arguments not supported in this target, function: add" );
        }
        else
        {
            // For example, defaultsMask 12 (4 | 8) resets addToBackStack to false and
            // transitionStyle to 0 but keeps the given tag. Only bits 4, 8 and 16 are read, so
            // other bits have no effect.
            if( ( defaultsMask & 4 ) != 0 )
            {
                addToBackStack = false;
            }

            if( ( defaultsMask & 8 ) != 0 )
            {
                transitionStyle = 0;
            }

            if( ( defaultsMask & 16 ) != 0 )
            {
                tag = null;
            }

            add( manager, fragment, containerViewId, addToBackStack, transitionStyle, tag );
        }
    }

    public static final boolean hasVisibleFragment( FragmentManager manager )
    {
        Intrinsics.checkParameterIsNotNull( manager, "$receiver" );
        // A null fragment list skips the whole search and gives false.
        List<Fragment> fragments = manager.getFragments();
        if( fragments != null )
        {
            // toList copies the fragments, so the loop walks a snapshot rather than the manager's
            // live list.
            List fragmentList = CollectionsKt.toList( fragments );
            if( fragmentList != null )
            {
                Iterator iterator = fragmentList.iterator();

                Fragment f;
                boolean visibleSeen = false;
                // Skips null fragments and those that are not visible. Each visible fragment's
                // children are tried in turn; when none of them pops, this manager pops its own
                // back stack, and a manager without a visible fragment gives false.
                while( true )
                {
                    do
                    {
                        if( !iterator.hasNext() )
                        {
                            // Example: a manager has one visible fragment whose child manager
                            // holds no fragments. The child call returns false, visibleSeen
                            // becomes true, and the result is this manager's
                            // popBackStackImmediate(), which is true only if an entry was popped.
                            return visibleSeen && manager.popBackStackImmediate();
                        }

                        f = ( Fragment ) iterator.next();
                    }
                    while( f == null || !f.isVisible() );

                    // The recursion goes through getChildFragmentManager(), so its depth follows
                    // how deeply fragments are nested.
                    if( hasVisibleFragment( f.getChildFragmentManager() ) )
                    {
                        return true;
                    }
                    visibleSeen = true;
                }
            }
        }

        return false;
    }
}
