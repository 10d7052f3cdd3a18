/*
 * Shows menu categories in a RecyclerView: each row inflates ViewMenuCategoryBinding and gets a
 * MenuCategoryViewHolder that shares the adapter's view model, so every row reports clicks to the
 * same place. Lists passed to submitList are diffed with DIFF_CALLBACK.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ca.lorsazo.customer.features.restaurantdetails.ui.MenuCategoryViewItem
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantMenuViewModel
import ca.lorsazo.customer.uikit.R
import com.lorretor.lorsazo_android.databinding.ViewMenuCategoryBinding

class MenuCategoryAdapter(
    private val vm: RestaurantMenuViewModel
) : ListAdapter<MenuCategoryViewItem, MenuCategoryViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuCategoryViewHolder {
        // Wrapping the parent context in Theme_CustomerApp makes the inflated row resolve theme
        // attributes from that theme, whatever theme the RecyclerView itself uses.
        val context = ContextThemeWrapper(parent.context, R.style.Theme_CustomerApp)
        val inflater = LayoutInflater.from(parent.context)
            .cloneInContext(context)
        val binding = ViewMenuCategoryBinding.inflate(
            inflater,
            parent,
            false
        )

        return MenuCategoryViewHolder(vm, binding)
    }

    override fun onBindViewHolder(holder: MenuCategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MenuCategoryViewItem>() {
            // Item identity is the same as full equality, so an edited category is treated as a
            // removal plus an insertion rather than an in-place change.
            override fun areItemsTheSame(
                oldItem: MenuCategoryViewItem,
                newItem: MenuCategoryViewItem
            ) = areContentsTheSame(oldItem, newItem)

            override fun areContentsTheSame(
                oldItem: MenuCategoryViewItem,
                newItem: MenuCategoryViewItem
            ) = oldItem == newItem
        }
    }
}
