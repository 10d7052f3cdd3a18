/*
 * Shows each cart warning the fragment emits as a message dialog and clears the warnings
 * afterwards; invoking it suspends while the flow is collected.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.uikit.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class CollectCartWarningsAction(
    private val fragment: RestaurantDetailsFragment,
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        // Consecutive equal warnings are skipped, so one unchanged message yields a single dialog.
        fragment.cartWarnings.messages
            .distinctUntilChanged()
            .collect { cartWarning ->

                fragment.showMessageDialog(
                    type = cartWarning.type,
                    message = cartWarning.text
                        ?: fragment.getString(R.string.default_alert_unknown_error_message),
                    false
                )

                fragment.cartWarnings.clearWarnings()
            }
    }
}
