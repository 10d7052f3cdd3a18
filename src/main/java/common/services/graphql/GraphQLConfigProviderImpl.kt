/*
 * Resolves the GraphQL endpoint for the current environment from a JSON dictionary held in feature
 * config. The dictionary is read and decoded again on each uri() call. The entry under the
 * order-creation key supplies one URL per environment. If the JSON cannot be decoded or the key is
 * absent, uri() logs an error and uses the gateway default instead.
 */
package common.services.graphql

import common.services.Configuration
import common.services.EnvironmentType
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigString
import common.services.logz.LogzLogger
import kotlinx.serialization.json.Json

class GraphQLConfigProviderImpl(
    private val json: Json,
    private val configuration: Configuration,
    private val featureConfigService: FeatureConfigService,
    private val logger: LogzLogger
) : GraphQLConfigProvider {

    companion object {
        private const val key = "order-creation"
    }

    private fun logError(dictionary: Map<String, GraphQLUri>?) {
        // A dictionary that failed to decode arrives here as null and is logged with the key list
        // "None".
        logger.e("Error loading GraphQL configuration for key `$key` with keys: `${dictionary?.keys?.joinToString(",") ?: "None"}`. Attempting fallback.")
    }

    private fun uriDictionary(): Map<String, GraphQLUri>? {
        // runCatching turns any failure in reading or decoding the JSON into null. Bad config
        // therefore leads to the fallback URL instead of an exception.
        return runCatching {
            json.decodeFromString<Map<String, GraphQLUriJson>>(
                string = featureConfigService.getString(FeatureConfigString.JSON_GRAPHQL_URI_DICTIONARY)
            )
        }.map {
            it.mapValues { (_, value) ->
                value.toModel()
            }
        }.getOrNull()
    }

    override fun uri(): String {
        val dictionary = uriDictionary()
        val uri = dictionary?.get(key)

        if (uri == null) {
            logError(dictionary)
        }

        // Each environment uses gatewayBaseUrl + "/graphql" when the entry is missing.
        return when(configuration.environment.type) {
            EnvironmentType.DEVELOPMENT -> uri?.development
            EnvironmentType.STAGING -> uri?.staging
            EnvironmentType.PRODUCTION -> uri?.production
        } ?: ("${configuration.environment.gatewayBaseUrl}/graphql")
    }
}
