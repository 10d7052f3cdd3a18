/*
 * Decodes rewards-config JSON with a kotlinx Json instance, by default the shared AppScope one,
 * and maps the decoded value to the RewardsConfig model.
 */
package common.json

import common.di.AppScope
import common.model.RewardsConfig
import kotlinx.serialization.json.Json
import types.Either

internal class JsonParserImpl(
    private val parser: Json
) : JsonParser {

    constructor() : this(AppScope.json)

    override fun parseRewardsConfig(json: String): Either<JsonParser.ParsingError, RewardsConfig> {
        // Exceptions thrown by decoding or by toModel are caught here and carried as Left.
        val result: Either<Throwable, RewardsConfig> = try {
            Either.Right(parser.decodeFromString(RewardsConfigJson.serializer(), json).toModel())
        } catch (e: Throwable) {
            Either.Left(e)
        }
        // Any parsing failure is reported as a single ParsingError
        return when (result) {
            is Either.Left -> Either.Left(JsonParser.ParsingError)
            is Either.Right -> Either.Right(result.value)
        }
    }
}
