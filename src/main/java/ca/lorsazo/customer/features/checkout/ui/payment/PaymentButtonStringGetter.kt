/*
 * Turns a string resource id into its text through the injected Resources wrapper.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.core_android.utils.Resources

internal class PaymentButtonStringGetter(
        private val resources: Resources
) : (Int) -> String {
    override fun invoke(
            stringId: Int
    ): String = resources.getString(stringId)
}
