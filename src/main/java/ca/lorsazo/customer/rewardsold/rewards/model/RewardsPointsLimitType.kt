/*
 * Limit states for reward points, where safeCheck maps an exact constant name to its value and
 * anything else to UNKNOWN.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.Try
import arrow.core.getOrElse

enum class RewardsPointsLimitType {
    CLOSE_TO_LIMIT,
    LIMIT_REACHED,
    UNKNOWN;

    companion object {
        fun safeCheck(type: String): RewardsPointsLimitType {
            return Try { RewardsPointsLimitType.valueOf(type) }.getOrElse { UNKNOWN }
        }
    }
}
