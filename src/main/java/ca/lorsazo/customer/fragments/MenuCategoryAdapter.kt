/*
 * Feeds menu category items into a RecyclerView through ListAdapter, which diffs each submitted
 * list on a background thread using DIFF_CALLBACK. Every view holder gets the same
 * RestaurantMenuViewModel along with its inflated binding. Binding a row passes the item at that
 * position to its holder.
 */
package ca.lorsazo.customer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import ca.lorsazo.customer.view.MenuCategoryViewItem
import ca.lorsazo.customer.view.RestaurantMenuViewModel

import com.lorretor.lorsazo_android.databinding.ViewMenuCategoryBinding

internal class MenuCategoryAdapter(
    private val vm: RestaurantMenuViewModel
) : ListAdapter<MenuCategoryViewItem, MenuCategoryViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MenuCategoryViewHolder {
        val binding = ViewMenuCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuCategoryViewHolder(vm, binding)
    }

    override fun onBindViewHolder(holder: MenuCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<MenuCategoryViewItem> = object : DiffUtil.ItemCallback<MenuCategoryViewItem>() {
            // Item identity is full equality, so an item whose contents change is treated as
            // removed and re-inserted rather than updated in place. areContentsTheSame is then
            // reached only for equal items and always returns true.
            override fun areItemsTheSame(oldItem: MenuCategoryViewItem, newItem: MenuCategoryViewItem) = areContentsTheSame(oldItem, newItem)

            override fun areContentsTheSame(oldItem: MenuCategoryViewItem, newItem: MenuCategoryViewItem) = oldItem == newItem
        }
    }
}
