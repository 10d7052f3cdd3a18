/*
 * Lays out the groceries list in a grid with a caller-given column count. It asks the adapter for
 * each position's view type to decide how many columns the item covers.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

internal class GroceriesAdapterGridLayoutManager(
    context: Context,
    adapter: GroceriesListAdapter,
    gridSpanCount: Int,
) : GridLayoutManager(context, gridSpanCount) {

    init {
        // Title and spacer rows span the full width; other items take one column
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
              // View types are matched by enum ordinal, so the adapter must report ViewTypes
              // ordinals as its view type ids.
              return  when(adapter.getItemViewType(position)) {
                    GroceriesListAdapter.ViewTypes.MENU_ITEM_SEARCH_TITLE.ordinal,
                    GroceriesListAdapter.ViewTypes.CATEGORY_TITLE.ordinal,
                    GroceriesListAdapter.ViewTypes.SPACER.ordinal,
                    -> gridSpanCount
                    else -> 1
                }
            }
        }
    }
}
