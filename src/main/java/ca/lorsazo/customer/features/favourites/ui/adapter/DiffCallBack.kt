/*
 * Tells RecyclerView's DiffUtil how to compare favourites list entries, which are either
 * restaurant summaries or section titles. An entry is never matched against an entry of the other
 * kind.
 */
package ca.lorsazo.customer.features.favourites.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import ca.lorsazo.customer.shim.ListItem
import ca.lorsazo.customer.shim.SectionTitleView
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

object DiffCallBack : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(old: ListItem, new: ListItem): Boolean {
        return when {
            // Contents are compared with ==, so change detection depends on how each type defines
            // equals.
            old is RestaurantSummary && new is RestaurantSummary -> old == new
            old is SectionTitleView && new is SectionTitleView -> old == new
            else -> false
        }
    }

    override fun areItemsTheSame(old: ListItem, new: ListItem): Boolean {
        return when {
            // A restaurant's identity is its id, so a restaurant whose data changed keeps its row
            // and only gets its contents rebound.
            old is RestaurantSummary && new is RestaurantSummary -> old.id == new.id
            old is SectionTitleView && new is SectionTitleView -> old.title == new.title
            else -> false
        }
    }
}
