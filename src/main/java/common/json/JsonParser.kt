/*
 * Contract for turning rewards-config JSON into a model, failing with ParsingError.
 */
package common.json

import common.model.RewardsConfig
import types.Either

interface JsonParser {

    fun parseRewardsConfig(json: String): Either<ParsingError, RewardsConfig>

    object ParsingError
}
