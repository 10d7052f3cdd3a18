/*
 * Parses rewards config JSON and returns the single ParsingError object on failure.
 */
package ca.lorsazo.customer.rewardsold.rewards.data

import arrow.core.Either
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsConfig

interface JsonParser {
    object ParsingError

    fun parseRewardsConfig(json: String): Either<ParsingError, RewardsConfig>
}
