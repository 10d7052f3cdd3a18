/*
 * Feeds a RecyclerView with a mixed list of grocery menu rows, picking a view holder for each kind
 * of GroceriesStep3Item. getItemViewType maps each item subtype to a ViewTypes ordinal, and
 * onCreateViewHolder turns that int back into the enum to inflate the matching binding.
 * onBindViewHolder then casts the item to the subtype its holder expects. Carousel holders share
 * one RecycledViewPool, and each bind gives the carousel a fresh horizontal layout manager that
 * sizes children to fit five, four or three across. Constructor callbacks are handed down to the
 * holders, and list updates are diffed through DIFF_CALLBACK.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesMenuParams
import ca.lorsazo.customer.menu.groceries.concrete.R
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesCategoryTitleBinding
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesMenuItemBinding
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesProductCarouselBinding
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesProductListTitleBinding
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ItemGroceriesSpacerBinding
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ViewMenuInformationHeaderBinding
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesBottomSpacer
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesCategorizedListItem
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesCategoryTitleItem
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceriesStep3Item
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceryListCenteredTitle
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.GroceryProductTile
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.MenuInformationHeaderItem
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader.DisclaimerBottomSheetArgs
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders.GroceriesBottomSpacerViewHolder
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders.GroceriesCategorizedItemViewHolder
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders.GroceriesCategoryTitleViewHolder
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders.GroceriesItemViewHolder
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders.GroceriesProductViewHolder
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders.GroceryListCenteredTitleViewHolder
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders.MenuInformationHeaderViewHolder

/**
 * parentLifecycle and groceriesButtonsEnabledUseCase go only to carousel and product tile holders,
 * while the four header callbacks go only to the information header holder.
 */
class GroceriesListAdapter(
    private val parentLifecycle: Lifecycle,
    val groceriesButtonsEnabledUseCase: IGroceriesButtonsEnabledUseCase,
    val onCategoryClick: (categoryId: String) -> Unit,
    val onFreeItemBannerClick: () -> Unit,
    val onCategoriesButtonClick: (partnerId: String) -> Unit,
    val onProductClick: (GroceriesMenuParams) -> Unit,
    val disclaimerOnClick: (disclaimerArgs: Array<DisclaimerBottomSheetArgs>) -> Unit,
    val onHeaderInformationClick: (MenuInformationHeaderItem) -> Unit
) : ListAdapter<GroceriesStep3Item, GroceriesItemViewHolder>(DIFF_CALLBACK) {

    /**
     * A single pool is given to every carousel holder this adapter creates, so the inner rows of
     * different carousels can reuse one another's recycled views.
     */
    private val recyclerPool = RecyclerView.RecycledViewPool()

    /**
     * Each entry's ordinal is the int view type handed to RecyclerView. Adding an entry makes the
     * exhaustive whens below fail to compile until it is handled.
     */
    enum class ViewTypes {
        INFORMATION_HEADER,
        CATEGORIZED_LISTS,
        CATEGORY_TITLE,
        MENU_ITEM_GRID,
        MENU_ITEM_SEARCH_TITLE,
        SPACER
    }

    /**
     * Carousel and tile rows get an id by widening the hash of their own id to Long. Every other
     * kind falls back to the base adapter, which returns RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return when (item) {
            is GroceriesCategorizedListItem -> item.id.hashCode().toLong()
            is GroceryProductTile -> item.id.hashCode().toLong()
            is GroceriesCategoryTitleItem,
            is GroceryListCenteredTitle,
            is MenuInformationHeaderItem,
            GroceriesBottomSpacer -> super.getItemId(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // There is no else branch, so this when must cover every GroceriesStep3Item subtype.
        // GroceriesBottomSpacer is matched by equality rather than by type check.
        return when (item) {
            is GroceriesCategorizedListItem -> ViewTypes.CATEGORIZED_LISTS
            is GroceryProductTile -> ViewTypes.MENU_ITEM_GRID
            is GroceryListCenteredTitle -> ViewTypes.MENU_ITEM_SEARCH_TITLE
            is GroceriesCategoryTitleItem -> ViewTypes.CATEGORY_TITLE
            is MenuInformationHeaderItem -> ViewTypes.INFORMATION_HEADER
            GroceriesBottomSpacer -> ViewTypes.SPACER
        }.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroceriesItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] throws if viewType is not an ordinal of ViewTypes, so only ints
        // produced by getItemViewType may reach here.
        return when (ViewTypes.values()[viewType]) {
            // The two trailing lambdas are passed by position, so the category callback comes
            // before the product callback.
            ViewTypes.CATEGORIZED_LISTS -> GroceriesCategorizedItemViewHolder(
                binding = ItemGroceriesProductCarouselBinding.inflate(inflater, parent, false),
                recyclerPool = recyclerPool,
                parentLifecycle = parentLifecycle,
                groceriesButtonsEnabledUseCase = groceriesButtonsEnabledUseCase,
                { categoryId: String -> onCategoryClick(categoryId) },
                { productId: GroceriesMenuParams -> onProductClick(productId) }
            )

            // Tiles in the flat grid get no shared pool, since their views are direct children of
            // the outer list.
            ViewTypes.MENU_ITEM_GRID -> GroceriesProductViewHolder(
                binding = ItemGroceriesMenuItemBinding.inflate(inflater, parent, false),
                parentLifecycle = parentLifecycle,
                groceriesButtonsEnabledUseCase = groceriesButtonsEnabledUseCase,
                onProductClick = { onProductClick(it) }
            )

            ViewTypes.MENU_ITEM_SEARCH_TITLE -> GroceryListCenteredTitleViewHolder(
                ItemGroceriesProductListTitleBinding.inflate(inflater, parent, false)
            )

            ViewTypes.CATEGORY_TITLE -> GroceriesCategoryTitleViewHolder(
                ItemGroceriesCategoryTitleBinding.inflate(inflater, parent, false)
            )
            // The callbacks are passed by position, in the order categories button, free item
            // banner, disclaimer, header information, which must match the holder's parameters.
            ViewTypes.INFORMATION_HEADER -> {
                MenuInformationHeaderViewHolder(
                    ViewMenuInformationHeaderBinding.inflate(inflater, parent, false),
                    onCategoriesButtonClick, onFreeItemBannerClick, disclaimerOnClick, onHeaderInformationClick
                )
            }

            ViewTypes.SPACER -> GroceriesBottomSpacerViewHolder(
                ItemGroceriesSpacerBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Each cast holds because a holder is only created for the view type of the item at that
     * position. An item whose kind differs from its holder's would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: GroceriesItemViewHolder, position: Int) {
        when (holder) {
            is GroceriesCategorizedItemViewHolder -> {
                // A new layout manager is built and set on every bind, replacing the one from the
                // carousel's previous bind, because its sizing logic captures this holder.
                val layoutManager = getLinearLayoutManager(holder)
                holder.binding.groceriesProductCarousel.layoutManager = layoutManager
                // Position and itemCount are passed along with the item, so the holder can tell
                // where its row sits in the outer list.
                holder.bind(getItem(position) as GroceriesCategorizedListItem, position, itemCount)
            }
            is GroceriesProductViewHolder -> holder.bind(getItem(position) as GroceryProductTile, true)
            is GroceryListCenteredTitleViewHolder -> holder.bind(getItem(position) as GroceryListCenteredTitle)
            is GroceriesCategoryTitleViewHolder -> holder.bind(getItem(position) as GroceriesCategoryTitleItem)
            is MenuInformationHeaderViewHolder -> holder.bind(getItem(position) as MenuInformationHeaderItem)
            is GroceriesBottomSpacerViewHolder -> holder.bind()
        }
    }

    /**
     * Builds a horizontal LinearLayoutManager that rewrites each child's width in
     * checkLayoutParams before accepting the params.
     */
    private fun getLinearLayoutManager(holder: GroceriesCategorizedItemViewHolder): LinearLayoutManager {
        return object : LinearLayoutManager(holder.binding.root.context) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // The dimension is read in pixels and truncated to Int, and it acts as the minimum
                // tile width.
                val menuItemWidth = holder.binding.root.resources.getDimension(R.dimen.groceries_menu_item_width).toInt()
                // Integer division picks the largest count whose share beats the minimum. With
                // width 1080 and minimum 200, 1080/5 is 216, so five tiles of 216 fit. With width
                // 720, the shares 144 and 180 fail and 240 wins, giving three tiles. With width
                // 500 or width 0, no share exceeds 200, so tiles stay 200 wide and scroll.
                when {
                    // should show 5 squares
                    this.width / 5 > menuItemWidth -> {
                        lp.width = this.width / 5
                    }
                    // should show 4 squares
                    this.width / 4 > menuItemWidth -> {
                        lp.width = this.width / 4
                    }
                    // should show 3 squares
                    this.width / 3 > menuItemWidth -> {
                        lp.width = this.width / 3
                    }
                    else -> lp.width = menuItemWidth
                }
                // Returning true makes RecyclerView keep the mutated params instead of generating
                // new ones.
                return true
            }
        }.apply { orientation = LinearLayoutManager.HORIZONTAL }
    }

    companion object {
        /**
         * Carousel rows and product tiles count as the same item when their ids match, even if
         * their contents changed. A change in type between the old and new item always yields
         * false.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GroceriesStep3Item>() {
            override fun areItemsTheSame(oldItem: GroceriesStep3Item, newItem: GroceriesStep3Item) =
                when (oldItem) {
                    is GroceriesCategorizedListItem -> {
                        if (newItem is GroceriesCategorizedListItem) {
                            oldItem.id == newItem.id
                        } else {
                            false
                        }
                    }
                    is GroceryProductTile -> {
                        if (newItem is GroceryProductTile) {
                            oldItem.id == newItem.id
                        } else {
                            false
                        }
                    }
                    is GroceriesCategoryTitleItem -> oldItem == newItem
                    is GroceryListCenteredTitle -> oldItem == newItem
                    is MenuInformationHeaderItem -> oldItem == newItem
                    // Titles, headers and the spacer use full equality here, so any change to them
                    // is treated as a removal and an insertion rather than an in-place update.
                    GroceriesBottomSpacer -> oldItem == newItem
                }

            // Once items match by id, contents are compared with equals, and any difference
            // triggers a rebind of that row.
            override fun areContentsTheSame(oldItem: GroceriesStep3Item, newItem: GroceriesStep3Item): Boolean =
                oldItem == newItem
        }
    }
}
