/*
 * Maps groceries error states to UI text and turns any Throwable into a GroceriesErrorState.
 */
package ca.lorsazo.customer.menu.groceries.concrete.extensions

import ca.lorsazo.customer.menu.groceries.concrete.ui.components.GroceriesErrorState
import ca.lorsazo.customer.uikit.R

/**
 * Returns string resource ids as (title, description): NoConnection gets the no-internet pair and
 * Unknown gets the default alert pair.
 */
internal fun GroceriesErrorState.getErrorMessage(): Pair<Int, Int> = when (this) {
    is GroceriesErrorState.NoConnection ->
        Pair(
            R.string.groceries_no_internet_error_title,
            R.string.groceries_no_internet_error_desc
        )
    is GroceriesErrorState.Unknown ->
        Pair(
            R.string.default_alert_unknown_error_title,
            R.string.default_alert_unknown_error_message
        )
}

/**
 * A Throwable that is already a GroceriesErrorState is returned as is; any other is passed into
 * Unknown.
 */
internal fun Throwable.toGroceriesErrorState(): GroceriesErrorState =
    (this as? GroceriesErrorState) ?: GroceriesErrorState.Unknown(this)
