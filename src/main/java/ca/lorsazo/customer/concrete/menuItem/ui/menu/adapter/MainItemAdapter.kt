/*
 * Shows one menu item's customization screen as a RecyclerView list built from five kinds of
 * MenuItemsAdapter rows, each with its own view type and view holder. Only the
 * quantity/instructions and sub-option holders get a shared action lambda. It sends each user
 * action to the data manager first, passes some actions on to the outside listener, and then
 * refreshes the rows of the affected group. New lists are diffed through DIFF_CALLBACK. As a
 * StickyHeaderInterface, category headers are sticky, and each sticky copy is built by running the
 * normal create and bind path.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.concrete.menuItem.extensions.findGroup
import ca.lorsazo.customer.concrete.menuItem.ui.adapter.CategoryHeaderViewHolder
import ca.lorsazo.customer.concrete.menuItem.ui.adapter.CategorySubOptionsViewHolder
import ca.lorsazo.customer.concrete.menuItem.ui.adapter.ItemBannerViewHolder
import ca.lorsazo.customer.concrete.menuItem.ui.adapter.MainHeaderViewHolder
import ca.lorsazo.customer.concrete.menuItem.ui.adapter.QuantityInstructionsViewHolder
import ca.lorsazo.customer.concrete.menuItem.ui.interactors.OnAdapterItemClickListener
import ca.lorsazo.customer.concrete.menuItem.ui.menu.manager.IMenuDataManager
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemAction
import ca.lorsazo.customer.menu.item.concrete.databinding.CategoryHeaderItemLayoutBinding
import ca.lorsazo.customer.menu.item.concrete.databinding.CategorySuboptionsMultiLineItemBinding
import ca.lorsazo.customer.menu.item.concrete.databinding.ItemBannerLayoutBinding
import ca.lorsazo.customer.menu.item.concrete.databinding.MenuHeaderItemLayoutBinding
import ca.lorsazo.customer.menu.item.concrete.databinding.MenuItemQuantityInstructionsBinding
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.listitems.MultilineListItemWithTag
import ca.lorsazo.customer.uikit.widgets.StickyHeaderInterface

/**
 * The adapter keeps no selection state of its own. It only calls dataManager.handleUserSelection
 * and trusts the group and header ids that call returns.
 */
class MainItemAdapter constructor(private val dataManager: IMenuDataManager) :
    ListAdapter<MenuItemsAdapter, RecyclerView.ViewHolder>(DIFF_CALLBACK), StickyHeaderInterface {

    /**
     * handleUserSelection runs before anything else, so the data manager's state is already
     * updated when the listener is called and the group is redrawn. A headerId equal to UNKNOWN
     * (-1) skips the redraw. Other action types still reach handleUserSelection but are not
     * forwarded.
     */
    private val onMenuItemActionListener = { menuItemAction: MenuItemAction ->
        val (groupId, headerId) = dataManager.handleUserSelection(menuItemAction)
        when (menuItemAction) {
            is MenuItemAction.SelectOption -> {
                // A SelectOption is reported to the listener only when its selection is required.
                // Optional selections just update the data and refresh the group.
                if (menuItemAction.isSelectionRequired)
                    listener?.onSubItemClicked(menuItemAction.menuItemState.optionId)
            }
            is MenuItemAction.OnSubItemClick -> listener?.onSubItemClicked(menuItemAction.optionId)
            is MenuItemAction.SpecialInstructionClick -> listener?.onSpecialInstructionClick(
                menuItemAction.hasFocus
            )
            else -> {}
        }
        if (headerId != UNKNOWN)
            notifyGroup(groupId)
    }

    /**
     * findGroup gives back a pair. first is used as the start position and second plus one as the
     * item count, so a pair (4, 2) redraws rows 4, 5 and 6. A null result means nothing is
     * redrawn. The only call in this class leaves positions as null.
     */
    private fun notifyGroup(groupId: String, positions: List<Int>? = null) {
        currentList.findGroup(
            groupId, positions
        )?.apply {
            notifyItemRangeChanged(
                first,
                second.plus(1)
            )
        }
    }

    /**
     * This when has no else branch, so it must cover every MenuItemsAdapter subtype. A new subtype
     * will not compile until it is mapped here and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MenuItemsAdapter.Header -> VIEW_TYPE_HEADER
            is MenuItemsAdapter.CategoryHeader -> VIEW_TYPE_CATEGORY_HEADER
            is MenuItemsAdapter.QuantityInstructions -> VIEW_TYPE_QUANTITY_INSTRUCTION
            is MenuItemsAdapter.CustomizationSubOptions -> VIEW_TYPE_CATEGORY_SUBOPTIONS
            is MenuItemsAdapter.ItemBanner -> VIEW_TYPE_FREE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                // Each row is inflated with attachToParent false, because RecyclerView adds item
                // views to the parent itself.
                val binding = MenuHeaderItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                holder = MainHeaderViewHolder(binding)
            }
            VIEW_TYPE_CATEGORY_HEADER -> {
                val binding = CategoryHeaderItemLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent, false
                )
                holder = CategoryHeaderViewHolder(binding)
            }
            VIEW_TYPE_QUANTITY_INSTRUCTION -> {
                val binding = MenuItemQuantityInstructionsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // This holder gets the shared action lambda, so quantity and special-instruction
                // events go through handleUserSelection.
                holder = QuantityInstructionsViewHolder(binding, onMenuItemActionListener)
            }
            VIEW_TYPE_CATEGORY_SUBOPTIONS -> {
                val binding = CategorySuboptionsMultiLineItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
                // Sub-option rows also get the action lambda. Their selections lead to the group
                // refresh in onMenuItemActionListener.
                holder = CategorySubOptionsViewHolder(binding, onMenuItemActionListener)
            }
            VIEW_TYPE_FREE_ITEM -> {
                // ItemBanner rows use VIEW_TYPE_FREE_ITEM and take no action lambda, so they never
                // report user actions.
                val binding = ItemBannerLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
                holder = ItemBannerViewHolder(binding)
            }
            else -> {
                // This can only be reached if a view type is passed that getItemViewType never
                // returns.
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast depends on getItemViewType and onCreateViewHolder pairing every item type with
        // the same holder class. If that pairing changes, this throws ClassCastException.
        when (val item = getItem(position)) {
            is MenuItemsAdapter.Header -> (holder as MainHeaderViewHolder).bind(item)
            is MenuItemsAdapter.CategoryHeader -> (holder as CategoryHeaderViewHolder).bind(item)
            is MenuItemsAdapter.QuantityInstructions -> (holder as QuantityInstructionsViewHolder).bind(
                item
            )
            is MenuItemsAdapter.CustomizationSubOptions -> (holder as CategorySubOptionsViewHolder).bind(
                item
            )
            is MenuItemsAdapter.ItemBanner -> (holder as ItemBannerViewHolder).bind(item)
        }
    }

    override fun getStickyHeaderView(position: Int, parent: ViewGroup): View {
        // The sticky header is a new holder that is created and bound for this position. It is not
        // taken from the RecyclerView pool, so it never shares a view with a visible row.
        val onCreate = onCreateViewHolder(parent, getItemViewType(position))
        onBindViewHolder(onCreate, position)
        val headerView = onCreate.itemView
        // The root view is cast to ConstraintLayout. The tag is hidden only when there is a second
        // child and it is a MultilineListItemWithTag. Other header layouts are returned unchanged.
        if ((headerView as ConstraintLayout).run { childCount > 1 && getChildAt(1) is MultilineListItemWithTag }) {
            if (position != RecyclerView.NO_POSITION) {
                setHybridViewStickyHeaderVisibility(headerView, false)
            }
        }
        return headerView
    }

    /**
     * Only CategoryHeader rows are sticky. Header, quantity, sub-option and banner rows scroll
     * away normally.
     */
    override fun isItemAtPositionAStickyHeader(position: Int): Boolean {
        return getItem(position) is MenuItemsAdapter.CategoryHeader
    }

    override fun setHybridViewStickyHeaderVisibility(view: View, visibility: Boolean) {
        // The tag is found by id inside the given view. If the view has no such child, nothing
        // happens. GONE removes the tag's space from the layout, while INVISIBLE would keep it.
        view.findViewById<ComposeView>(R.id.tag_view)?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * While this is null, the lambda still updates data and refreshes groups, but click and focus
     * events are dropped.
     */
    var listener: OnAdapterItemClickListener? = null

    companion object {

        /**
         * These values tie getItemViewType to onCreateViewHolder and must stay distinct. Two types
         * with the same value would inflate the wrong layout.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_CATEGORY_HEADER = 1
        const val VIEW_TYPE_QUANTITY_INSTRUCTION = 2
        const val VIEW_TYPE_CATEGORY_SUBOPTIONS = 3
        const val VIEW_TYPE_FREE_ITEM = 4
        /**
         * This is the headerId sentinel from handleUserSelection that means no group needs to be
         * redrawn.
         */
        const val UNKNOWN = -1
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MenuItemsAdapter> =
            object : DiffUtil.ItemCallback<MenuItemsAdapter>() {
                // Items match on their type and id, so an item whose fields change is rebound
                // rather than removed and inserted.
                override fun areItemsTheSame(
                    oldItem: MenuItemsAdapter,
                    newItem: MenuItemsAdapter
                ) = when (newItem) {
                    is MenuItemsAdapter.CategoryHeader -> oldItem is MenuItemsAdapter.CategoryHeader && oldItem.id == newItem.id
                    is MenuItemsAdapter.CustomizationSubOptions -> oldItem is MenuItemsAdapter.CustomizationSubOptions && oldItem.option.id == newItem.option.id
                    is MenuItemsAdapter.Header -> oldItem is MenuItemsAdapter.Header
                    is MenuItemsAdapter.QuantityInstructions -> oldItem is MenuItemsAdapter.QuantityInstructions
                    is MenuItemsAdapter.ItemBanner -> oldItem == newItem
                }

                // DiffUtil calls this only when areItemsTheSame is true. Because areItemsTheSame
                // already requires both items to be the same subtype, the casts on oldItem always
                // succeed.
                override fun areContentsTheSame(
                    oldItem: MenuItemsAdapter,
                    newItem: MenuItemsAdapter
                ) = when (newItem) {
                    is MenuItemsAdapter.Header -> (oldItem as MenuItemsAdapter.Header) == newItem

                    is MenuItemsAdapter.CategoryHeader -> (oldItem as MenuItemsAdapter.CategoryHeader).categoryTitle == newItem.categoryTitle &&
                            oldItem.id == newItem.id &&
                            oldItem.singleOption == newItem.singleOption &&
                            oldItem.maxSelection == newItem.maxSelection &&
                            oldItem.minSelection == newItem.minSelection &&
                            oldItem.selectionPrice == newItem.selectionPrice &&
                            oldItem.groupSelection.firstOrNull()?.optionName == newItem.groupSelection.firstOrNull()?.optionName &&
                            oldItem.hasError == newItem.hasError &&
                            oldItem.groupSelection.size == newItem.groupSelection.size
                    is MenuItemsAdapter.CustomizationSubOptions -> (oldItem as MenuItemsAdapter.CustomizationSubOptions).userSelection.selected == newItem.userSelection.selected &&
                            oldItem.userSelection.quantity == newItem.userSelection.quantity &&
                            oldItem.userSelection.hasError == newItem.userSelection.hasError &&
                            oldItem.userSelection.quantity == newItem.userSelection.quantity &&
                            oldItem.option.error == newItem.option.error &&
                            oldItem.option.id == newItem.option.id

                    is MenuItemsAdapter.QuantityInstructions -> (oldItem as MenuItemsAdapter.QuantityInstructions) == newItem
                    is MenuItemsAdapter.ItemBanner -> (oldItem as MenuItemsAdapter.ItemBanner) == newItem
                }
            }
    }
}
