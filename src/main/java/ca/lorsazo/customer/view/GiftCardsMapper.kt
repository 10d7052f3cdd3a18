/*
 * Maps any Unit input to the fixed YourAccountNavigation.GiftCards value, ignoring the input.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function
import kotlin.Unit

internal object GiftCardsMapper : Function<Unit, YourAccountNavigation.GiftCards> {
    override fun apply(value: Unit) = YourAccountNavigation.GiftCards
}
