/*
 * Maps a selection and its option to the stepper list item state, choosing disabled first, then
 * option error, then regular. In both the error and regular states, a null quantity shows as 0 and
 * a null option max shows as 1.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions.builders

import ca.lorsazo.customer.concrete.menuItem.extensions.isValid
import ca.lorsazo.customer.concrete.menuItem.extensions.setOptionName
import ca.lorsazo.customer.concrete.menuItem.ui.model.Option
import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemType

internal fun buildStepperComponentState(userSelection: UserSelection, option: Option): ItemState {
    return when {
        userSelection.disabled -> {
            ItemState.Stepper.Unavailable(
                optionName = option.setOptionName(),
                itemType = ItemType.LEADING
            )
        }
        option.error -> {
            // validate is fixed to false here, and invalid comes from isValid called with no
            // argument.
            ItemState.Stepper.Error(
                optionName = option.setOptionName(),
                itemType = ItemType.LEADING,
                validate = false,
                quantity = userSelection.quantity ?: 0,
                maxQuantity = option.max ?: 1,
                invalid = userSelection.isValid(),
                selected = userSelection.selected
            )
        }
        else -> {
            // Unlike the error state, validity comes from isValid(true), and no selected flag is
            // passed.
            ItemState.Stepper.Regular(
                optionName = option.setOptionName(),
                invalid = userSelection.isValid(true),
                quantity = userSelection.quantity ?: 0,
                maxQuantity = option.max ?: 1,
                itemType = ItemType.LEADING
            )
        }
    }
}
