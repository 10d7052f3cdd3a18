/*
 * Shows a category heading without its count control: bind sets the name text and hides
 * viewCountButton.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders

import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesCategoryTitleBinding
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesCategoryTitleItem

internal class GroceriesCategoryTitleViewHolder(
    val binding: ItemGroceriesCategoryTitleBinding
) : GroceriesItemViewHolder(binding.root) {
    fun bind(item: GroceriesCategoryTitleItem) {
        with(binding) {
            categoryName.text = item.title
            // Hidden on every bind. This holder never shows the button again.
            viewCountButton.hide()
        }
    }
}
