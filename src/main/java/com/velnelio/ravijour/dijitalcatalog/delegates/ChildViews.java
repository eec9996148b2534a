/*
 * Collects the direct children of a ViewGroup into a List in index order, walking indexes 0
 * through getChildCount() - 1.
 */
package com.velnelio.ravijour.dijitalcatalog.delegates;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ChildViews
{
    public static final List<View> getChildViews( ViewGroup viewGroup )
    {
        Intrinsics.checkParameterIsNotNull( viewGroup, "$receiver" );
        // With no children the range is 0..-1, which is empty, so an empty list comes back. With
        // three children the range yields 0, 1 and 2.
        Iterable<Integer> range = new IntRange( 0, viewGroup.getChildCount() - 1 );

        // The capacity is only a starting size, and the list grows as children are added.
        Collection<View> children = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( range, 10 ) );

        Iterator<Integer> iterator = range.iterator();

        while( iterator.hasNext() )
        {
            int index = ( (IntIterator) iterator ).nextInt();
            // Only direct children are taken, and nested descendants are not visited.
            View child = viewGroup.getChildAt( index );
            children.add( child );
        }

        return (List) children;
    }
}
