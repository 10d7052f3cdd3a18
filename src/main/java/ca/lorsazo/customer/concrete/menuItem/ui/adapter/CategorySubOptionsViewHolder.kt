/*
 * Binds one option row inside a customization group and turns the row's radio, checkbox, stepper
 * and click callbacks into MenuItemAction values for the listener passed in. bind refreshes the
 * colors and the trailing drill-down arrow and renders the component state derived from the user
 * selection. It then reassigns every listener, so each closure captures the current data. The
 * listeners read adapterPosition when they fire, not when bound. A radio event suppresses the
 * sub-item click until the next bind.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.adapter

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.menuItem.extensions.areDistinct
import ca.lorsazo.customer.concrete.menuItem.extensions.buildComponentState
import ca.lorsazo.customer.concrete.menuItem.extensions.getMenuItemState
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemAction
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState
import ca.lorsazo.customer.menu.item.concrete.R
import ca.lorsazo.customer.menu.item.concrete.databinding.CategorySuboptionsMultiLineItemBinding
import ca.lorsazo.customer.uikit.pie.listitems.ListItemViews
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemType

class CategorySubOptionsViewHolder(
    val binding: CategorySuboptionsMultiLineItemBinding,
    private val onMenuItemActionListener: (MenuItemAction) -> Unit,
) : RecyclerView.ViewHolder(binding.root) , Bindable<MenuItemsAdapter.CustomizationSubOptions> {
   /**
    * Reset on every bind and set by a radio event; while it is true, handleItemClick sends no
    * OnSubItemClick.
    */
   internal var isRadioOption = false
    /**
     * Holds the last radio state seen. It is not reset by bind, and it is compared with the next
     * radio event.
     */
    private var oldMenuItemState : MenuItemState? = null
    private fun handleCompoundButton(item: MenuItemsAdapter.CustomizationSubOptions) {
        binding.root.onCheckedChangeListener = { viewType, isChecked ->

            val menuItemState = getMenuItemState(item, adapterPosition, isChecked, null, viewType)

            val action = when (viewType) {
                ListItemViews.RADIOBUTTON -> {
                    isRadioOption = true
                    val maxSelection =
                        item.userSelection.selectedOptionSummary.noOfSelectionRequired
                    // For example, noOfSelectionRequired 1 with one option already selected gives
                    // 1 > 1, which is false, so SelectOption is sent with isSelectionRequired
                    // false.
                    val canSelect =
                        (maxSelection > item.userSelection.selectedOptionSummary.selectedOptions.size) && oldMenuItemState.areDistinct(menuItemState)

                    oldMenuItemState = menuItemState
                    MenuItemAction.SelectOption(
                        menuItemState,
                        isSelectionRequired = canSelect
                    )
                }
                // Any other view type throws IllegalStateException via error().
                ListItemViews.CHECKBOX -> if (isChecked) MenuItemAction.CheckOption(menuItemState) else MenuItemAction.UncheckOption(
                    menuItemState
                )
                else -> error("Unsupported view type")
            }
            onMenuItemActionListener(action)
        }
    }

    private fun handleItemClick(data: MenuItemsAdapter.CustomizationSubOptions) {
        // The click proceeds only when a vertical label is shown or the group requires selections.
        // It then also needs a non-null, non-empty sub-item customization list.
        val isSubItemTrailingViewShown = binding.root.verticalLabel != null
                || data.userSelection.selectedOptionSummary.noOfSelectionRequired != 0
        if (isSubItemTrailingViewShown.not()) return
        val hasSubItem =  data.option.subItemOptions?.customizations?.isEmpty()?.not() ?:return
        if (hasSubItem.not()) return
        if (isRadioOption.not()) {
            onMenuItemActionListener(MenuItemAction.OnSubItemClick(data.option.id))
        }

    }

    /**
     * The stepper count is compared with the stored quantity, with null counted as 0. With stored
     * 2, a count of 3 sends IncreaseQuantity; a count of 2 or lower sends DecreaseQuantity. In
     * both cases the selected flag is count != 0.
     */
    private fun handleStepper(item: MenuItemsAdapter.CustomizationSubOptions) {
        binding.root.onStepperClickListener = { isSelected, count ->

            val action = if ((item.userSelection.quantity ?: 0) < count) {
                 MenuItemAction.IncreaseQuantity(
                    getMenuItemState(item, adapterPosition, count != 0, qty = count, ListItemViews.STEPPER)
                )
            } else {
                 MenuItemAction.DecreaseQuantity(
                    getMenuItemState(item, adapterPosition, count != 0, qty = count, ListItemViews.STEPPER)
                )
            }
            onMenuItemActionListener(action)
        }
    }

    private fun setTrailingImage(@DrawableRes id: Int?) {
        binding.root.render(
            state = ItemState.Image.Unavailable(
                itemType = ItemType.TRAILING,
                imageResource = id
            )
        )
    }

    override fun bind(data: MenuItemsAdapter.CustomizationSubOptions) {
        isRadioOption = false
        // Disabled options get no trailing image and keep their existing color scheme.
        val isCompoundButtonVisible = !data.userSelection.disabled
        if (isCompoundButtonVisible) {
            binding.root.viewStateHandler.updateColorScheme()

            val isDrillDownShown = data.option.subItemOptions?.customizations?.isEmpty()?.not() == true

            if (isDrillDownShown)
                setTrailingImage(R.drawable.ic_baseline_arrow_forward_ios_24)
            else
                setTrailingImage(null)
        } else
            setTrailingImage(null)

        binding.root.onItemClickListener = {
            handleItemClick(data)
        }
        // A null component state leaves the row's current rendering unchanged.
        val buildComponentState = data.userSelection.buildComponentState(data.option)
        if (buildComponentState != null) binding.root.render(state = buildComponentState)
        handleCompoundButton(data)
        handleStepper(data)
    }


}
