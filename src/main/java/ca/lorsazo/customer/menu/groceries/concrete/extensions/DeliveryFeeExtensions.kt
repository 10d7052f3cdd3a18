/*
 * Turns nullable DeliveryFees into a list of DeliveryFee tiers, with the base tier first and the
 * upgraded tier second, each built from a minimum spend and a fee converted with toLong.
 */
package ca.lorsazo.customer.menu.groceries.concrete.extensions

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.DeliveryFees
import ca.lorsazo.customer.shim.restaurant.DeliveryFee

internal fun DeliveryFees?.toList(): List<DeliveryFee> = buildList {
    // A null receiver yields an empty list.
    val fees = this@toList ?: return@buildList

    fees
        .baseDeliveryFee
        .minSpend
        ?.let { minSpend ->
            add(DeliveryFee(minSpend.toLong(), fees.baseDeliveryFee.fee.toLong()))
        }

    // Adds the upgraded tier only when it exists and has a minSpend; for example, a null base
    // minSpend with an upgraded minSpend of 20 yields a single entry, the upgraded one.
    fees
        .upgradedDeliveryFee
        ?.minSpend
        ?.let { minSpend ->
            fees.upgradedDeliveryFee
                ?.let { upgradedDeliveryFee ->
                    add(DeliveryFee(minSpend.toLong(), upgradedDeliveryFee.fee.toLong()))
                }
        }
}
