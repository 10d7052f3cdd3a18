/*
 * Decodes the header-name list, stored as JSON under one feature config string, into a set.
 */
package common.feature.abapipropagation

import common.feature.abapipropagation.json.HeaderPropagationJson
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigString
import kotlinx.serialization.json.Json

class HeaderPropagationReaderImpl(
    val featureConfigService: FeatureConfigService,
    val json: Json
) : HeaderPropagationReader {
    /**
     * Any exception from fetching or decoding, such as malformed JSON, yields an empty set, so no
     * headers are propagated.
     */
    override operator fun invoke(): Set<String> =
        runCatching {
            json.decodeFromString(
                HeaderPropagationJson.serializer(),
                featureConfigService.getString(
                    FeatureConfigString.JSON_HEADER_PROPAGATION
                )
            ).toModel()
        }.getOrElse { emptySet() }
}
