/*
 * A plain Kotlin function, not an Rx Function, that returns the customer's isSocialCreated flag
 * and ignores the Unit.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer
import kotlin.Pair
import kotlin.Unit

internal object SocialCreatedChecker : Function1<Pair<Unit, Customer>, Boolean> {
    override fun invoke(pair: Pair<Unit, Customer>) = pair.second.isSocialCreated
}
