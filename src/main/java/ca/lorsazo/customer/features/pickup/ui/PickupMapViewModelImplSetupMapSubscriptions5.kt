/*
 * Returns the second flag of a Boolean pair and ignores the first entirely.
 */
package ca.lorsazo.customer.features.pickup.ui

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupMapSubscriptions5 : Function1<Pair<Boolean, Boolean>, Boolean> {
    override fun invoke(pair: Pair<Boolean, Boolean>) = pair.second
}
