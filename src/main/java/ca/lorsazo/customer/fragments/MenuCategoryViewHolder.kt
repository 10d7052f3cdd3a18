/*
 * Fills one menu category row from a MenuCategoryViewItem and reports taps anywhere on the row to
 * the view model's menuCategoryClicked relay.
 */
package ca.lorsazo.customer.fragments

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.extras.extensions.orEmpty
import ca.lorsazo.customer.view.MenuCategoryViewItem
import ca.lorsazo.customer.view.RestaurantMenuViewModel

import com.lorretor.lorsazo_android.databinding.ViewMenuCategoryBinding

internal class MenuCategoryViewHolder(
    private val vm: RestaurantMenuViewModel,
    private val binding: ViewMenuCategoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: MenuCategoryViewItem) {
        with(binding) {
            title.text = entry.title
            description.apply {
                // Text and visibility are both set on every bind, so a recycled holder never keeps
                // a previous category's description.
                text = entry.description.orEmpty()
                isVisible = entry.description.isDefined()
            }
            // The listener is replaced on each bind and captures this entry, so a tap reports the
            // row currently shown.
            root.setOnClickListener { vm.menuCategoryClicked.accept(entry) }
            executePendingBindings()
        }
    }

}
