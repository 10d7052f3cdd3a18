/*
 * Builds a Moshi adapter on each call, parses into RewardsConfigJson and converts the result to
 * the model. A null parse result throws at !!, and whatever catch captures becomes ParsingError.
 */
package ca.lorsazo.customer.rewardsold.rewards.data

import arrow.core.Either
import common.extensions.catch
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsConfig
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsConfigJson
import com.squareup.moshi.Moshi

class JsonParserImpl : JsonParser {
    override fun parseRewardsConfig(json: String): Either<JsonParser.ParsingError, RewardsConfig> = Either
        .catch { Moshi.Builder().build().adapter(RewardsConfigJson::class.java).fromJson(json)!!.toModel() }
        .mapLeft { JsonParser.ParsingError }
}
