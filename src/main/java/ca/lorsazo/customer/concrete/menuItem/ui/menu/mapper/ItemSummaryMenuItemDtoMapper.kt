/*
 * Builds the item-summary menu screen from an item DTO by flattening its customization groups into
 * one adapter list, adding up the price and deriving the save button state. transform resets the
 * mutable fields and then runs the other methods in a fixed order: header, banner, category tabs,
 * then per group the category header followed by its option rows. Price and selection counts pile
 * up in those fields while the groups are walked, so one transform call must finish before the
 * next one starts on the same instance. Group headers already in the list are updated in place as
 * options are processed.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.extensions.getAllSelectedOptionsIterative
import ca.lorsazo.customer.concrete.menuItem.extensions.getSubOptionType
import ca.lorsazo.customer.concrete.menuItem.extensions.getMenuItemState
import ca.lorsazo.customer.concrete.menuItem.extensions.checkUIRequirementsMet
import ca.lorsazo.customer.concrete.menuItem.extensions.getTotalRequiredSelectionsForMenuItem
import ca.lorsazo.customer.concrete.menuItem.extensions.groupMaxReached
import ca.lorsazo.customer.concrete.menuItem.extensions.prepareUserSelection
import ca.lorsazo.customer.concrete.menuItem.extensions.isRequired
import ca.lorsazo.customer.concrete.menuItem.extensions.removeSelectedItemCount
import ca.lorsazo.customer.concrete.menuItem.extensions.isSubSelectionRequired
import ca.lorsazo.customer.concrete.menuItem.extensions.pendingSelection
import ca.lorsazo.customer.concrete.menuItem.extensions.builders.addCategoryHeaders
import ca.lorsazo.customer.concrete.menuItem.extensions.builders.addQuantityInstructions
import ca.lorsazo.customer.concrete.menuItem.extensions.builders.getGroupHeader
import ca.lorsazo.customer.concrete.menuItem.extensions.builders.prepareSaveButtonState
import ca.lorsazo.customer.concrete.menuItem.extensions.builders.updateGroupHeader
import ca.lorsazo.customer.concrete.menuItem.ui.adapter.CategorySubOptionType
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.MenuItemCategoriesState
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuCategories
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuHeader
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenSummary
import ca.lorsazo.customer.concrete.menuItem.ui.model.Option
import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemSummaryMenuItemDtoMapper : MenuItemDtoMapper<MenuScreenSummary, ItemSummaryMenuItemDto> {
    /**
     * Running price: it starts at the base price, gains each option's nested selection price and
     * is finally multiplied by the chosen quantity.
     */
    private var totalPrice = 0L
    private var totalSelectionRequired = 0
    /**
     * Reused across calls; transform clears it before each build, so it holds only the current
     * screen's rows.
     */
    private val adapterItems = mutableListOf<MenuItemsAdapter>()
    /**
     * Stays true unless at least one option in any group is marked selected.
     */
    private var nothingSelected = true

    override suspend fun transform(type: ItemSummaryMenuItemDto, addToCartClicked: Boolean, addQuantityInstructions: Boolean, nestingLevel: Int): MenuScreenSummary {
        adapterItems.clear()
        // A free item starts from a base price of zero, though nested option prices and the
        // quantity are still applied later.
        totalPrice = if (type.menuItemCategoriesState.freeItemModel != null) {
            0L
        } else {
            getTotalPrice(type)
        }
        totalSelectionRequired = 0
        nothingSelected = true
        return transformMenuItemResponse(
            TransformationParameters(
                menuItemCategoriesState = type.menuItemCategoriesState,
                currentOption = type.currentOption,
                addToCartClicked = addToCartClicked,
                addQuantityInstructions = addQuantityInstructions,
                nestingLevel = nestingLevel
            )
        )
    }

    private suspend fun transformMenuItemResponse(parameters: TransformationParameters): MenuScreenSummary {
        val header = createMenuHeader(parameters.currentOption)
        // The banner is added before any group rows, so it becomes the first adapter entry.
        parameters.currentOption.banner?.let { adapterItems.add(MenuItemsAdapter.ItemBanner(it)) }
        val categories = createMenuCategories(parameters.currentOption.customizations)
        val menuItems = prepareMenuItems(parameters)

        // A disabled option skips the required-selection count and only shows a sold-out button.
        val saveButtonState = if (parameters.currentOption.disabled) {
            SaveButtonState(
                menuItemCategoriesState = parameters.menuItemCategoriesState,
                soldOut = true
            )
        } else {
            // The required count used here is taken from the finished adapter list, not from the
            // totalSelectionRequired field.
            val (totalRequiredSelections, categoriesStateMap) = menuItems.getTotalRequiredSelectionsForMenuItem()
            categoriesStateMap.prepareSaveButtonState(
                menuItemCategoriesState = parameters.menuItemCategoriesState,
                addToCartClicked = parameters.addToCartClicked,
                nothingSelected = nothingSelected,
                totalSelectionRequired = totalRequiredSelections,
                totalPrice = totalPrice,
                currentNestingLevel = parameters.nestingLevel
            )
        }
        return MenuScreenSummary(
            header = header,
            categories = categories,
            adapterItems = menuItems,
            saveButtonState = saveButtonState,
        )
    }

    private fun createMenuHeader(type: Options): MenuHeader {
        // The title prefers groupName over name, and a missing description or large image becomes
        // an empty string.
        return MenuHeader(
            type.groupName ?: type.name,
            type.description.orEmpty(),
            type.imageUrl?.large.orEmpty(),
            type.disabled
        )
    }

    private suspend fun prepareMenuItems(parameters: TransformationParameters): List<MenuItemsAdapter> {
        // map is used only for its side effects on adapterItems, and its result is thrown away.
        parameters.currentOption.customizations.map { customization ->
            val hasClickedWithNoSelection = if (parameters.addToCartClicked) {
                !customization.checkUIRequirementsMet()
            } else {
                false
            }
            if (!customization.locked) {
                adapterItems.addCategoryHeaders(customization, hasClickedWithNoSelection, parameters.currentOption.disabled, parameters.nestingLevel)
            }
            // The position is the index of the last row added, which is the category header just
            // added for an unlocked group. For a locked group it is whatever row came before.
            this.adapterItems.addAll(this.getMenuOptions(customization, adapterItems.size - 1, hasClickedWithNoSelection))
        }
        if (parameters.addQuantityInstructions) {
            adapterItems.addQuantityInstructions(
                option = parameters.currentOption,
                disabled = parameters.isDisabled,
                menuItemCategoriesState = parameters.menuItemCategoriesState
            )
            // A missing or non-positive quantity counts as a single item
            val quantity = parameters.selectedQuantity?.takeIf { it >= 1 } ?: 1
            // Multiplying after every group has been processed scales the base price and the
            // option prices together: 1250 with quantity 2 gives 2500.
            totalPrice *= quantity
        }
        return adapterItems.toList()
    }

    private suspend fun getMenuOptions(customization: Group, position: Int, hasError: Boolean): List<MenuItemsAdapter.CustomizationSubOptions> {
        // Locked groups add nothing to the required-selection count.
        if (!customization.locked) {
            this.totalSelectionRequired += customization.min
        }
        customization.prepareUserSelection { menuOption ->
            prepareUserSelection(menuOption, customization, position)
        }
        // Runs after the selection pass, so the group header already holds its selected states and
        // price when the option rows are built.
        return addMenuOptions(customization, hasError)
    }

    private fun prepareUserSelection(
        menuOption: Options,
        customization: Group,
        position: Int
    ) {
        // Only selected options change the header and counts. If no header exists for this group
        // id, the option still clears nothingSelected but changes nothing else.
        if (menuOption.userSelection.selected) {
            nothingSelected = false
            val groupHeader = adapterItems.getGroupHeader(customization.id)
            if (groupHeader != null){
                val menuItemState = getMenuItemState(customization, position, menuOption)
                groupHeader.groupSelection.add(menuItemState)
                // Default selections add no price. For a non-default option priced 150 with
                // quantity 2, the header's selectionPrice grows by 300, and a null quantity counts
                // as 1.
                if (menuOption.defaultSelection == 0) {
                    groupHeader.selectionPrice += menuOption.price * (menuOption.userSelection.quantity ?: 1)
                }
                this.totalSelectionRequired = customization.removeSelectedItemCount(menuOption, this.totalSelectionRequired)
            }
        }
        customization.options.forEach { option ->
            option.userSelection.quantity?.toInt()
        }
    }


    private suspend fun addMenuOptions(customization: Group, hasError: Boolean): List<MenuItemsAdapter.CustomizationSubOptions> {
        var isAnySubSelectionRequired = false
        val menuOptions = mutableListOf<MenuItemsAdapter.CustomizationSubOptions>()
        // Computed once before the loop, so every option in the group sees the same max-reached
        // flag.
        val isMaxSelectionReached = customization.groupMaxReached()
        customization.prepareUserSelection { menuOption ->
            val option = menuOption.getOptions(customization, hasError)
            menuOption.userSelection.apply {
                // Whether the group has a minimum above zero is passed along when collecting the
                // nested selected options.
                selectedOptionSummary = menuOption.getAllSelectedOptionsIterative(customization.min > 0)
                isAnySubSelectionRequired = updateUserSelectionAndGetIsSubSelectionRequired(this, isAnySubSelectionRequired, isMaxSelectionReached)
                this.hasError = hasError
            }
            menuOptions.add(MenuItemsAdapter.CustomizationSubOptions(option, menuOption.userSelection))
        }
        // The group header is changed on the main dispatcher, and this waits for that to finish
        // before the rows are returned.
        withContext(Dispatchers.Main) {
            adapterItems.updateGroupHeader(customization, hasError)
        }
        return menuOptions
    }
    private fun Options.getOptions(
        customization: Group,
        hasError: Boolean = false,
    ): Option {
        return Option(
            id = this.id,
            groupId = customization.id,
            name = this.name,
            price = this.price,
            max = this.max,
            disabled = this.disabled,
            error = hasError,
            defaultSelection = this.defaultSelection,
            selectorType = if (customization.locked) {
                CategorySubOptionType.NONE
            } else {
                customization.max.getSubOptionType(
                    this.max,
                    customization.isRequired()
                )
            },
            this
        )
    }

    /**
     * Updates one option's selection flags and running totals, and returns the group's accumulated
     * sub-selection flag.
     */
    fun updateUserSelectionAndGetIsSubSelectionRequired(userSelection: UserSelection, isAnySubSelectionRequired: Boolean, isMaxSelectionReached: Boolean): Boolean {
        var isSubSelectionRequired = isAnySubSelectionRequired
        // Once an earlier option has needed a sub-selection, the flag stays true and later options
        // are not checked.
        if (!isAnySubSelectionRequired) {
            isSubSelectionRequired = userSelection.isSubSelectionRequired()
        }
        userSelection.groupMaxReached = isMaxSelectionReached
        // Runs for every option, selected or not, adding its nested selected options price.
        totalPrice += userSelection.selectedOptionSummary.totalSelectedOptionsPrice
        if (userSelection.selected) {
            val localPendingSelection = userSelection.pendingSelection()
            // Only a positive pending count from a selected option raises the required-selection
            // total.
            if (localPendingSelection > 0) {
                totalSelectionRequired += localPendingSelection
            }
        }
        return isSubSelectionRequired
    }

    private fun getTotalPrice(type: ItemSummaryMenuItemDto): Long {
        // When the current option is the root, only the root price counts; otherwise root 1000
        // plus current 250 gives 1250.
        return if (type.currentOption.id == type.rootOption.id) {
            type.rootOption.price.toLong()
        } else {
            (type.rootOption.price + type.currentOption.price).toLong()
        }
    }

    private fun createMenuCategories(customizations: List<Group>): MenuCategories {
        // Only unlocked groups become name and id pairs, and fewer than two such groups give null,
        // so a single group shows no category list.
        return MenuCategories(customizations.filter { !it.locked }.map { group -> Pair(group.name, group.id) }.takeIf { it.size > 1 })
    }
    /**
     * transform sets only five fields. The rest default to values read from currentOption, such as
     * its disabled flag and the user's quantity and special instructions.
     */
    internal data class TransformationParameters(
        val menuItemCategoriesState: MenuItemCategoriesState?,
        val currentOption: Options,
        val addToCartClicked: Boolean,
        val addQuantityInstructions: Boolean,
        val selectedQuantity: Int? = currentOption.userSelection.quantity,
        val isDisabled : Boolean = currentOption.disabled,
        val nestingLevel: Int,
        val showSpecialInstructions : Boolean = currentOption.userSelection.allowsSpecialInstructions,
        val specialInstructions: String? = currentOption.userSelection.specialInstructions
    )
}
