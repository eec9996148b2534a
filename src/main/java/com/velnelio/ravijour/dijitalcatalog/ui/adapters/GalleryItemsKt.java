/*
 * Static helpers over a Gallery's nested detail list: the row layout id, a positional lookup and a
 * count that tolerates a missing list.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.adapters;

import com.velnelio.ravijour.dijitalcatalog.R;
import com.velnelio.ravijour.dijitalcatalog.data.network.model.Gallery;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryItemsKt
{
    private static final int ITEM_LAYOUT_ID;

    static {
        ITEM_LAYOUT_ID = R.layout.list_item_item;
    }

    public static final int getItemLayoutId() {
        return  ITEM_LAYOUT_ID;
    }

    /**
     * A null detail list throws a NullPointerException, and an index outside 0..size-1 fails in
     * List.get.
     */
    public static final Gallery requireItemAt(Gallery gallery, int index) {
        List detail = gallery.getDetail();
        if (detail == null) {
            Intrinsics.throwNpe();
        }
        return (Gallery) detail.get(index);
    }

    /**
     * A missing detail list counts as zero items rather than failing.
     */
    public static final int countItems(Gallery gallery) {
        List detail = gallery.getDetail();
        return detail != null ? detail.size() : 0;
    }
}
