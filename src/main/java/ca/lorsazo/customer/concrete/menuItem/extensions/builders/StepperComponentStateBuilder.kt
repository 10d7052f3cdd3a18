package ca.lorsazo.customer.concrete.menuItem.extensions.builders

import ca.lorsazo.customer.concrete.menuItem.extensions.isValid
import ca.lorsazo.customer.concrete.menuItem.extensions.setOptionName
import ca.lorsazo.customer.concrete.menuItem.ui.model.Option
import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemType

/**
 * Builds the leading stepper row. A disabled selection wins over an error and keeps only the name.
 */
internal fun buildStepperComponentState(userSelection: UserSelection, option: Option): ItemState {
    return when {
        userSelection.disabled -> {
            ItemState.Stepper.Unavailable(
                name = option.setOptionName(),
                type = ItemType.LEADING
            )
        }
        option.error -> {
            // A missing quantity shows 0 and a missing option max caps the stepper at 1. Error
            // rows never show a remove button.
            ItemState.Stepper.Error(
                name = option.setOptionName(),
                type = ItemType.LEADING,
                hasRemoveButton = false,
                currentNumber = userSelection.quantity ?: 0,
                maxNumber = option.max ?: 1,
                hasQuantityInfo = userSelection.isValid(),
                isSelected = userSelection.selected
            )
        }
        else -> {
            // Regular rows call isValid(true) while error rows use isValid() without the argument.
            ItemState.Stepper.Regular(
                name = option.setOptionName(),
                hasQuantityInfo = userSelection.isValid(true),
                currentNumber = userSelection.quantity ?: 0,
                maxNumber = option.max ?: 1,
                type = ItemType.LEADING
            )
        }
    }
}
