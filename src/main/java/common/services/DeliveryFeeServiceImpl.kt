/*
 * Picks delivery-fee tiers by sorting and filtering on fee and minSpend, and returns null for an
 * empty list or when no tier qualifies.
 */
package common.services

import common.model.DeliveryFee

class DeliveryFeeServiceImpl : DeliveryFeeService {

    override fun getBasicFee(fees: List<DeliveryFee>): DeliveryFee? =
        fees.sortedBy { it.fee }.firstOrNull { it.fee > 0 && it.minSpend == 0L }

    /**
     * With tiers (fee 299, min 0), (199, 1500) and (0, 3000), the basic fee is 299, this method
     * returns the 1500 tier, and free delivery returns the 3000 tier.
     */
    override fun getFeeOverMin(fees: List<DeliveryFee>): DeliveryFee? =
        fees.sortedBy { it.minSpend }.firstOrNull { it.fee > 0 && it.minSpend > 0 }

    override fun getFreeDelivery(fees: List<DeliveryFee>): DeliveryFee? =
        fees.sortedBy { it.minSpend }.firstOrNull { it -> it.fee == 0L }

    override fun getMax(fees: List<DeliveryFee>): DeliveryFee? =
        fees.maxByOrNull { it.fee }

    override fun getMin(fees: List<DeliveryFee>): DeliveryFee? =
        fees.minByOrNull { it.fee }
}
