/*
 * Common base for the review list's holders; each subclass fills its views from one list item.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ReviewViewHolder internal constructor(item: View) : RecyclerView.ViewHolder(item) {
    abstract fun bind(data: AdapterReviewItems)
}
