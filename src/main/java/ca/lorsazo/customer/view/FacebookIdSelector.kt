/*
 * Reads the customer's optional facebookId from the pair and discards the Unit; an empty Option
 * leads FacebookConnectMapper to sign in.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

internal object FacebookIdSelector : Function<Pair<Unit, Customer>, Option<String>> {
    override fun apply(value: Pair<Unit, Customer>) = value.second.facebookId
}
