/*
 * Lists notifications as rows that show a formatted publish date and a title. Rows are reused
 * through convertView, and each row's TextView lookups are cached in a holder stored in the view's
 * tag.
 */
package com.velnelio.ravijour.dijitalcatalog.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.velnelio.ravijour.dijitalcatalog.AppConstants
import com.velnelio.ravijour.dijitalcatalog.R
import com.velnelio.ravijour.dijitalcatalog.data.network.model.Notification
import com.velnelio.ravijour.dijitalcatalog.delegates.DateFormats

/**
 * Resource ID 0 is passed because getView inflates list_item_news itself rather than using
 * ArrayAdapter's default view.
 */
class NewsAdapter(context: Context) : ArrayAdapter<Notification>(context, 0) {

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Passing parent with attachToRoot false applies the row's layout params without adding
        // the row to the list.
        val view = convertView ?: inflater.inflate(R.layout.list_item_news, parent, false)
        // A recycled row already carries its holder in its tag; a new row gets a holder created
        // and stored.
        val holder = (view.getTag() as NewsViewHolder?) ?: let {
            NewsViewHolder(view).also { view.setTag(it) }
        }
        val item = getItem(position)

        holder.publishedView.setText(DateFormats.formatDate(item.published, AppConstants.DateFormats.datePattern))
        holder.titleView.setText(item.title)

        return view
    }

    private class NewsViewHolder(view: View) {
        @SuppressLint("PrivateResource")
        val titleView = view.findViewById(R.id.title) as TextView

        val publishedView = view.findViewById(R.id.published) as TextView
    }
}
