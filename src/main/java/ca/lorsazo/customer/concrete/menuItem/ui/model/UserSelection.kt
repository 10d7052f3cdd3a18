/*
 * Mutable selection state for one option; most fields are var, so callers update selection,
 * quantity, errors and instructions in place.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model

import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SelectedOptionSummary

data class UserSelection(
    var selected: Boolean = false,
    var groupMaxReached: Boolean = false,
    var max: Int?,
    var quantity: Int? = null,
    var hasError: Boolean = false,
    val disabled: Boolean = false,
    var selectedOptionSummary: SelectedOptionSummary,
    var unavailable: Boolean = false,
    var allowsSpecialInstructions: Boolean = true,
    var specialInstructions: String = ""
)
