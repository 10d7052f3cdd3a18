/*
 * Shared callback matching the (GenericOffer) -> Unit shape that accepts an offer and ignores it;
 * @JvmField makes INSTANCE a static field that callers reuse.
 */
package ca.lorsazo.customer.rewards.ui

import ca.lorsazo.customer.rewards.model.data.GenericOffer
import kotlin.jvm.internal.Lambda

// No-op default callback.
internal class RewardsTabComponentsLambda5 : Lambda<Unit>(1), (GenericOffer) -> Unit {

    override fun invoke(genericOffer: GenericOffer) {
    }

    companion object {
        @JvmField
        val INSTANCE = RewardsTabComponentsLambda5()
    }
}
