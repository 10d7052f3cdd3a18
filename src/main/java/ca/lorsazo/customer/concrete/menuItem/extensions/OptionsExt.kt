/*
 * Walks the nested tree of Options, where each option holds groups and each group holds further
 * options, using explicit stacks instead of recursion. The searches return the first group or
 * option found by id. The selection helpers write or clear userSelection, and the summary builder
 * sums prices and group minimums over the selected branch.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.SelectedOption
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SelectedOptionSummary
import java.util.Stack

/**
 * This loop reaches only the options one level below the receiver.
 */
fun Options.resetUserSelection() {
    this.customizations.forEach { optionGroup: Group ->
        optionGroup.options.forEach { opts: Options ->
            opts.userSelection.reset(opts)
        }
    }
}

/**
 * Starts from the receiver, or from the sub-option matching parentOptionId. If that id is not
 * found, the stack stays empty and the result is null. Every group of an option is checked before
 * any child is searched, and the last child pushed is searched first.
 */
fun Options.findGroup(targetGroupId: String, parentOptionId: String? = null): Group? {
    val stack = Stack<Options>()
    if (parentOptionId.isNullOrBlank()) {
        stack.push(this)
    } else {
        val subOption = this.getSubOption(parentOptionId)
        subOption?.let { stack.push(it) }
    }
    while (!stack.isEmpty()) {
        val option = stack.pop()
        val iterator = option.customizations.iterator()
        while (iterator.hasNext()) {
            val customization = iterator.next()
            if (customization.id == targetGroupId) {
                return customization
            }
            customization.options.forEach { subOption ->
                stack.push(subOption)
            }
        }
    }
    return null
}

fun Options.handleSelection(menuItemState: MenuItemState) {
    this.userSelection.apply {
        selected = menuItemState.checked
        quantity = menuItemState.quantity
    }
}

/**
 * Only the root and its selected descendants are visited. Each visited option adds every group's
 * min to totalQuantity, and each selected option carries its group's isRequired flag. For example,
 * a selected root with one group (min 1) holding a selected X (price 150, quantity 2) gives the
 * list [X], a total of 300 plus the root's own price, and a quantity of 1.
 */
fun Options.getAllSelectedOptionsIterative(required: Boolean): SelectedOptionSummary {
    val selectedOptions = mutableListOf<SelectedOption>()
    val stack = ArrayDeque<Pair<Options, Boolean>>()
    var totalPrice = 0
    var totalQuantity = 0

    stack.add(Pair(this, required))

    while (stack.isNotEmpty()) {
        val (option, isRequired) = stack.removeAt(stack.size - 1)
        totalPrice = processSelectedOptions(option to isRequired, selectedOptions, totalPrice)

        option.customizations.forEach { optionGroup: Group ->
            val required = optionGroup.isRequired()
            totalQuantity += optionGroup.min
            optionGroup.options
                .filter { it.userSelection.selected }
                .forEach { option ->
                    stack.add(option to required)
                }
        }
    }

    // The root is processed first, so when it is selected its entry is the one dropped.
    return SelectedOptionSummary(selectedOptions.drop(if (this.userSelection.selected) 1 else 0).toMutableList(), totalPrice, totalQuantity)
}


private fun processSelectedOptions(
    option: Pair<Options, Boolean>,
    selectedOptions: MutableList<SelectedOption>,
    total: Int
) = if (option.first.userSelection.selected) {
        // A null quantity counts as one.
        val quantity = option.first.userSelection.quantity ?: 1
        val totalForOption = (total + ((option.first.price) * quantity)).also {
        selectedOptions.add(
            SelectedOption(option.first.name, option.first.price, option.second)
        )
    }
        totalForOption
    } else {
        total
}

fun Options.getSubOption(optionId: String): Options? {
    // A blank id returns the receiver itself. Otherwise it searches depth-first, including the
    // receiver, and returns null when the id is absent.
    if (optionId.isBlank()) {
        return this
    }
    val stack = Stack<Options>()
    stack.push(this)
    while (!stack.isEmpty()) {
        val option = stack.pop()
        option?.let {
        it.takeIf { it.id == optionId }?.let { return it.takeIf { it.id == optionId } }

        it.customizations.forEach { customization ->
            customization.options.forEach { optionItem ->
                stack.push(optionItem)
            }
        }
        }
    }
    return null
}
