/*
 * Binds a centered title row in the groceries list by copying the item's title into the binding's
 * title text view, keeping no other state.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders

import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesProductListTitleBinding
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceryListCenteredTitle

internal class GroceryListCenteredTitleViewHolder(
    val binding : ItemGroceriesProductListTitleBinding
) : GroceriesItemViewHolder(binding.root) {

    fun bind(item: GroceryListCenteredTitle) {
        binding.groceriesProductTitle.text = item.title

    }
}
