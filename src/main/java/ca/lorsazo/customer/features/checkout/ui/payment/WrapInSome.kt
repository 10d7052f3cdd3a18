/*
 * Wraps a String in Arrow's Some, so the result is never None.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Some

internal object WrapInSome : (String) -> Some<String> {

    override fun invoke(value: String): Some<String> = Some(value)
}
