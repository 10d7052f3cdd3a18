/*
 * Binds one menu category to its row and routes taps on that row into the view model's
 * menuCategoryClicked relay.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.restaurantdetails.ui.MenuCategoryViewItem
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantMenuViewModel
import ca.lorsazo.customer.core_rx.isDefinedAndNotEmpty
import ca.lorsazo.customer.reactive.orEmpty
import com.lorretor.lorsazo_android.databinding.ViewMenuCategoryBinding

class MenuCategoryViewHolder(
    private val vm: RestaurantMenuViewModel,
    private val binding: ViewMenuCategoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: MenuCategoryViewItem) {

        // Category Header
        binding.title.text = entry.title
        binding.description.text = entry.description.orEmpty()
        // The description is hidden with GONE rather than INVISIBLE, so a category without one
        // takes no space.
        binding.description.visibility =
            if (entry.description.isDefinedAndNotEmpty()) View.VISIBLE else View.GONE

        // The listener is set again on every bind, so a recycled row reports the entry it
        // currently shows.
        binding.root.setOnClickListener {
            vm.menuCategoryClicked.accept(entry)
        }

        // Applies pending data-binding changes now instead of on the next frame, so the row is
        // measured with its new text.
        binding.executePendingBindings()
    }
}
