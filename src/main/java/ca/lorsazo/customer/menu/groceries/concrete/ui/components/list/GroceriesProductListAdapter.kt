/*
 * RecyclerView adapter that shows GroceryProductTile items, diffing submitted lists with
 * DIFF_CALLBACK. Each view holder it creates gets the parent lifecycle, the buttons-enabled use
 * case and a click callback that forwards to onProductClick.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesMenuParams
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesMenuItemBinding
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceryProductTile
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders.GroceriesProductViewHolder

internal class GroceriesProductListAdapter(
    private val parentLifecycle: Lifecycle,
    private val groceriesEnabledUseCase: IGroceriesButtonsEnabledUseCase,
    val onProductClick: (GroceriesMenuParams) -> Unit
) : ListAdapter<GroceryProductTile, GroceriesProductViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use full equality, so a tile whose fields changed counts as a different item
         * and is animated as a removal plus an insertion, not as an in-place change.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GroceryProductTile>() {
            override fun areItemsTheSame(oldItem: GroceryProductTile, newItem: GroceryProductTile): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: GroceryProductTile, newItem: GroceryProductTile): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Derived from the tile's id hash, so the value stays the same while the id does not change.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: GroceriesProductViewHolder, position: Int) {
        val item = getItem(position)
        // The same false flag is passed for every position.
        holder.bind(item, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroceriesProductViewHolder {
        val binding = ItemGroceriesMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lambda hands each clicked menu item straight to onProductClick.
        return GroceriesProductViewHolder(binding, parentLifecycle, groceriesEnabledUseCase) { menuItem -> onProductClick(menuItem) }
    }
}
