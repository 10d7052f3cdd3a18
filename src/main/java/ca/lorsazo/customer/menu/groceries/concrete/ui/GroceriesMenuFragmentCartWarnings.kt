package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.uikit.R
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun GroceriesMenuFragment.collectCartWarnings() {
    // Back-to-back equal messages show only one dialog, and a null text falls back to the generic
    // error string.
    cartWarnings.messages
        .distinctUntilChanged()
        .collect { message ->
            showMessageDialog(
                message.type,
                message.text ?: getString(R.string.default_alert_unknown_error_message),
                false
            )
            cartWarnings.clearWarnings()
        }
}
