/*
 * Extensions on UserSelection that choose a list-item state builder from an option's selector
 * type, render chosen sub-options as text, reset a selection to an option's defaults, and report
 * whether sub-selections are still pending. They read and change the shared selectedOptionSummary,
 * quantity, selected and groupMaxReached fields.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.SelectedOption
import ca.lorsazo.customer.concrete.menuItem.extensions.builders.buildCheckboxComponentState
import ca.lorsazo.customer.concrete.menuItem.extensions.builders.buildLockedItemState
import ca.lorsazo.customer.concrete.menuItem.extensions.builders.buildRadioComponentState
import ca.lorsazo.customer.concrete.menuItem.extensions.builders.buildStepperComponentState
import ca.lorsazo.customer.concrete.menuItem.ui.model.Option
import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SelectedOptionSummary
import ca.lorsazo.customer.uikit.pie.listitems.ListItemViews
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState
import ca.lorsazo.customer.uikit.text.formatCentsToDollars

fun UserSelection.buildComponentState(option: Option): ItemState? =
    when (ListItemViews.fromString(option.selectorType.name)) {
        ListItemViews.RADIOBUTTON -> buildRadioComponentState(this, option)
        ListItemViews.STEPPER -> buildStepperComponentState(this, option)
        ListItemViews.CHECKBOX -> buildCheckboxComponentState(this, option)
        ListItemViews.NONE -> buildLockedItemState(option)
        else -> null
    }

fun UserSelection.getSelectedOptionsString(): String {
    return selectedOptionSummary.selectedOptions.joinToString(separator = "\n") { item: SelectedOption ->
        val price = if (item.price > 0) " +${item.price.formatCentsToDollars()}" else ""
        "${item.name}$price"
    }
}

fun UserSelection.reset(
    option: Options,
) {
    // A defaultSelection of 2 gives selected true and quantity 2, while 0 gives false and 0.
    selected = option.defaultSelection > 0
    groupMaxReached = false
    quantity = option.defaultSelection
    // Clearing before replacing also empties that list for anyone still holding it.
    selectedOptionSummary.selectedOptions.clear()
    selectedOptionSummary = SelectedOptionSummary(ArrayList(), 0, 0)
}

fun UserSelection.isSubSelectionRequired(): Boolean {
    // True only while selected with fewer choices than required, e.g. 2 required and 1 chosen.
    return selectedOptionSummary.noOfSelectionRequired > (selectedOptionSummary.selectedOptions.size) && selected
}

fun UserSelection.pendingSelection(): Int {
    // Only required options count, and the result is clamped at zero: 3 needed with 1 required
    // chosen gives 2, and 4 chosen gives 0.
    val mandatoryOptions = selectedOptionSummary.selectedOptions.filter { it.required }
    val remainingItems =
        selectedOptionSummary.noOfSelectionRequired - mandatoryOptions.size

    return if (remainingItems < 0) 0 else remainingItems
}

fun UserSelection.isValid(isStepper: Boolean = false): Boolean {
    // Needs groupMaxReached, plus either an unselected entry or a stepper.
    return groupMaxReached && (!selected || isStepper)
}
