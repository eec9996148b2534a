/*
 * Shows a gallery in a RecyclerView with one CustomImageView per item. The adapter asks
 * GalleryItemsKt for the item count and the row layout. On bind, each holder looks up its item by
 * layout position, passes the file's width and height to measureWithRatio, and then loads the
 * image. Tapping an item sends an analytics event and opens MainActivity with the item's link.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnelio.ravijour.dijitalcatalog.AppConstants
import com.velnelio.ravijour.dijitalcatalog.data.network.model.Gallery
import com.velnelio.ravijour.dijitalcatalog.delegates.ImageLoader
import com.velnelio.ravijour.dijitalcatalog.injection.AnalyticsTracker
import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity
import com.velnelio.ravijour.dijitalcatalog.ui.widgets.CustomImageView

class GalleryAdapter(
        private val gallery: Gallery,
        private val tracker: AnalyticsTracker) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    override fun getItemCount(): Int = GalleryItemsKt.countItems(gallery)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(GalleryItemsKt.getItemLayoutId(), parent, false)
        return GalleryViewHolder(view, tracker)
    }

    /**
     * The position argument is not passed on; bind reads the holder's layout position instead.
     */
    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) = holder.bind(gallery)

    class GalleryViewHolder(itemView: View, private val tracker: AnalyticsTracker) : RecyclerView.ViewHolder(itemView) {
        // The root of the inflated layout must be a CustomImageView, or this cast throws
        // ClassCastException when the holder is created.
        private val imageView = itemView as CustomImageView

        fun bind(gallery: Gallery) {
            val item = GalleryItemsKt.requireItemAt(gallery, getLayoutPosition())

            // Each bind replaces the earlier listener, so the item captured for a recycled holder
            // matches its current binding.
            imageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    tracker.sendEvent(AppConstants.TouchActions.tap, AppConstants.EventLabels.galleryItemImage)
                    val context = itemView.getContext()
                    context.startActivity(MainActivity.Companion.createIntent(context, item.link))
                }
            })
            // Sizing happens before the image loads, so the view takes its final dimensions before
            // the bitmap arrives.
            imageView.measureWithRatio(item.file.width, item.file.height)
            ImageLoader.loadImage(imageView, item.file.url)
        }
    }
}
