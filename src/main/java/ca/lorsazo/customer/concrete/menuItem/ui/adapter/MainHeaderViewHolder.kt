/*
 * Binds a menu header row by copying the header's title and description into the layout's two text
 * views, which replaces any text a reused holder showed before.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.menu.item.concrete.databinding.MenuHeaderItemLayoutBinding

class MainHeaderViewHolder(val binding: MenuHeaderItemLayoutBinding) : RecyclerView.ViewHolder(binding.root),
    Bindable<MenuItemsAdapter.Header> {
    override fun bind(data: MenuItemsAdapter.Header) = with(binding) {
        tvMenuHeaderTitle.text = data.title
        tvMenuHeaderDescription.text = data.titleDesc
    }
}
