/*
 * Maps the tier numbers 1 and 2 to TIER_1 and TIER_2. For any other number, including 0, from
 * throws ExecutorException.
 */
package ca.lorsazo.customer.shim.profile

import bolts.ExecutorException

enum class Tiers {
    TIER_1,
    TIER_2;

    companion object {
        fun from(ordinal: Int) = when (ordinal) {
            1 -> TIER_1
            2 -> TIER_2
            else -> throw ExecutorException("Unknown tier $ordinal", 0)
        }
    }
}
