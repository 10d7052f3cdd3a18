/*
 * Binds one category row, made of a title with a count and a see-all button above a horizontal
 * product carousel. Each holder creates and keeps its own product adapter, while the carousel uses
 * the RecycledViewPool passed in, so product views can be reused across rows. bind also sets the
 * row's bottom margin, giving the final position a larger one, and rewires the see-all click to
 * the bound category's id.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.setMarginBottom
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesProductCarouselBinding
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.GroceriesProductListAdapter
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesCategorizedListItem
import ca.lorsazo.customer.uikit.R

internal data class GroceriesCategorizedItemViewHolder(
    val binding: ItemGroceriesProductCarouselBinding,
    val recyclerPool: RecyclerView.RecycledViewPool,
    val parentLifecycle: Lifecycle,
    val groceriesButtonsEnabledUseCase: IGroceriesButtonsEnabledUseCase,
    val onItemCountClick: GroceriesListOnItemSeeAllClick,
    val onProductClick: GroceriesListOnProductClick
) : GroceriesItemViewHolder(binding.root) {

    private val adapter = GroceriesProductListAdapter(
        parentLifecycle = parentLifecycle,
        groceriesEnabledUseCase = groceriesButtonsEnabledUseCase,
        onProductClick = onProductClick
    ).apply {
        setHasStableIds(true)
    }

    /**
     * Bottom margin the row had before any bind changed it.
     */
    private var defaultMarginBottom: Int? = null

    fun bind(view: GroceriesCategorizedListItem, position: Int, itemCount: Int) {
        with(binding) {

            groceriesProductCarousel.setRecycledViewPool(recyclerPool)
            groceriesCategoryTitle.categoryName.text = view.categoryName
            groceriesCategoryTitle.viewCount.text = view.categoryCount

            groceriesProductCarousel.adapter = adapter
            adapter.submitList(view.menuItems)

            // The first bind records the layout's own bottom margin, or 0 if the params carry no
            // margins. Later binds reuse that value, so a holder recycled from the last position
            // gets its original margin back instead of the enlarged one.
            val baseMarginBottom = defaultMarginBottom
                ?: ((root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    .also { defaultMarginBottom = it }
            // Only the final adapter position takes marginDefault: with itemCount 5, that is
            // position 4.
            if (position == itemCount - 1) {
                root.setMarginBottom(root.context.resources.getDimension(R.dimen.marginDefault).toInt())
            } else {
                root.setMarginBottom(baseMarginBottom)
            }

            // A new listener replaces the old one on every bind, so the click reports the id of
            // the category currently bound, with rapid taps filtered by DebounceOnClickListener.
            groceriesCategoryTitle.viewCountButton.setOnClickListener(object : DebounceOnClickListener(300) {
                override fun doClick(clickedView: View) {
                    onItemCountClick(view.id)
                }
            })
        }
    }

}
