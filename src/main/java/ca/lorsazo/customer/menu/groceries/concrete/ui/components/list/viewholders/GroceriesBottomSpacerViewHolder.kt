/*
 * Binds nothing: bind is empty, so the spacer shows its inflated layout unchanged.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders

import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesSpacerBinding

class GroceriesBottomSpacerViewHolder(
    val binding: ItemGroceriesSpacerBinding,
) : GroceriesItemViewHolder(binding.root) {
    fun bind() {
        // no op
    }
}
