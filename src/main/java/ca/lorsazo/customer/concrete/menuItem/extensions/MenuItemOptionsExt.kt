/*
 * Maps an API MenuItemOptions onto the domain Options model. toOptions copies the fields and
 * builds a UserSelection through getUserSelection. That in turn walks the tree of selected options
 * with getAllSelectedOptionsIterative. Each node it visits goes through processSelectedOptions,
 * which adds the node's price to a running total and appends it to a list owned by that walk. A
 * null selection counts as zero throughout.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.api.menuItem.model.MenuItemOptions
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.BannerType
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Image
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.SelectedOption
import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SelectedOptionSummary
import ca.lorsazo.customer.kotlin.safeValueOf

/**
 * iteratively traverse through each level to get the SelectedOption, total customization prices and required quantity
 */
private fun MenuItemOptions.getAllSelectedOptionsIterative(): SelectedOptionSummary {
    val selectedOptions = mutableListOf<SelectedOption>()
    val stack = mutableListOf<MenuItemOptions>()
    // An unselected root leaves the stack empty, so the result is an empty list, a total of 0 and
    // a required quantity of 0.
    if ((this.selection ?: 0) > 0) {
        stack.add(this)
    }

    // Example: a root with price 100 and selection 2, plus a min-1 group holding a sub option with
    // price 50 and selection 1, gives a total of 250, a requiredQuantity of 1 and a list holding
    // only the sub option. The root is recorded first and dropped on return, but its price stays
    // in the total.
    var total = 0
    var requiredQuantity = 0
    while (stack.isNotEmpty()) {
        // Popping from the end makes the walk depth-first, and the last selected sibling is
        // visited first.
        val currentOption = stack.removeAt(stack.size - 1)
        total = processSelectedOptions(currentOption, selectedOptions, total)

        currentOption.customizations.forEach { customizationGroup ->
            requiredQuantity += customizationGroup.min
            customizationGroup.options.filter { (it.selection ?: 0) > 0 }.forEach { subOption ->
                stack.add(subOption)
            }
        }
    }

    // Removing the base option itself from the selected options.
    return SelectedOptionSummary(selectedOptions.drop(1).toMutableList(), total, requiredQuantity)
}

private fun MenuItemOptions.getUserSelection(): UserSelection {
    // The second flag is selection >= max, so with max 0 it is true even when nothing is selected.
    return UserSelection(
        (this.selection ?: 0) > 0,
        (this.selection ?: 0) >= this.max,
        this.max,
        (this.selection ?: 0),
        false,
        this.disabled,
        getAllSelectedOptionsIterative(),
        false,
        this.allowsSpecialInstructions,
        this.specialInstructions.orEmpty()
    )
}

/**
 * check and process selection, and check if there is any required customization
 */
private fun processSelectedOptions(
    currentOption: MenuItemOptions,
    selectedOptions: MutableList<SelectedOption>,
    total: Int
): Int {
    var totalPrice = total
    (currentOption.selection ?: 0).let { quantitySelected ->
        if (quantitySelected > 0) {
            totalPrice += (currentOption.price * quantitySelected)
            // The third value records whether any customization group of this option is required.
            val selectedOption = SelectedOption(
                currentOption.name,
                currentOption.price,
                currentOption.customizations.any { it.isRequired() },
            )
            selectedOptions.add(selectedOption)
        }
    }
    return totalPrice
}

fun MenuItemOptions.toOptions(): Options {
    return Options(
        id = id,
        name = name,
        description = description,
        Image(
            large = imageUrl.large,
            medium = imageUrl.medium,
            small = imageUrl.small
        ),
        price = price,
        max = max,
        disabled = disabled,
        defaultSelection = defaultSelection,
        banner = banner?.let {
            // safeValueOf is given BannerType.UNKNOWN as the fallback for the API type name.
            ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Banner(
                it.title,
                safeValueOf(BannerType::class.java, it.type.name, BannerType.UNKNOWN)
            )
        },
        customizations = customizations.map { it.toGroup() },
        groupName = groupName,
        userSelection = this.getUserSelection()
    )
}
