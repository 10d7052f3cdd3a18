/*
 * Picks delivery fee tiers by comparing each tier's fee and minimum spend. Each method either
 * scans the list once or works on a sorted copy, so the input list is left untouched. Each returns
 * null for an empty list or when no tier matches, and because sortedBy is stable, tied tiers keep
 * their input order.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.restaurant.DeliveryFee

class DeliveryFeeServiceImpl: DeliveryFeeService {

    override fun getMin(fees: List<DeliveryFee>): DeliveryFee? = fees.minByOrNull { it.fee }

    override fun getMax(fees: List<DeliveryFee>): DeliveryFee? = fees.maxByOrNull { it.fee }

    /**
     * Returns the cheapest paid tier with no minimum spend: for tiers 399/0, 199/0 and 0/2000
     * (fee/minSpend) it returns the 199 tier and skips the free one.
     */
    override fun getBasicFee(fees: List<DeliveryFee>): DeliveryFee? {
        return fees.sortedBy { fee ->
            fee.fee
        }.firstOrNull { it.fee > 0 && it.minSpend == 0L }
    }

    /**
     * Returns the paid tier with the lowest minimum spend above zero, skipping zero-fee tiers and
     * tiers with no minimum.
     */
    override fun getFeeOverMin(fees: List<DeliveryFee>): DeliveryFee? {
        return fees.sortedBy { fee ->
            fee.minSpend
        }.firstOrNull { it.fee > 0 && it.minSpend > 0 }
    }

    /**
     * Returns the free tier reachable with the smallest minimum spend, which may be zero.
     */
    override fun getFreeDelivery(fees: List<DeliveryFee>) =
        fees.sortedBy { fee ->
            fee.minSpend
        }.firstOrNull { it.fee == 0L }
}
