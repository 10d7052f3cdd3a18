/*
 * Shows each emitted cart message as a dialog on the menu fragment, then clears the fragment's
 * cart warnings.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.uikit.R
import kotlinx.coroutines.flow.FlowCollector

internal class CartWarningsCollector(private val menuFragment: MenuFragment) :
    FlowCollector<CartMessage> {
    override suspend fun emit(warning: CartMessage) {
        menuFragment.run {
            // When the message has no text, the default unknown-error string is shown instead.
            showMessageDialog(
                warning.type,
                warning.text ?: getString(R.string.default_alert_unknown_error_message),
                false)
            cartWarnings.clearWarnings()
        }
    }
}
