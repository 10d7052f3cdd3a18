/*
 * Reads the tax-information JSON string from feature config, decodes it into a map of keys to
 * TaxInformationJson, and converts each value into a TaxInformation model.
 */
package common.services.taxInformation

import common.json.TaxInformationJson
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigString
import common.services.taxInformation.models.TaxInformation

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal fun getTaxInformationMap(
    json: Json,
    featureConfigService: FeatureConfigService
): Map<String, TaxInformation> {

    val taxInformationFeatureConfigJson : String =
        featureConfigService.getString(FeatureConfigString.JSON_TAX_INFORMATION)

    // Only a failure to decode falls back to an empty map
    val taxInformationJsonMap: Map<String, TaxInformationJson>? = try {
        // Catching Throwable means malformed JSON or a shape mismatch gives null instead of an
        // exception.
        json.decodeFromString<HashMap<String, TaxInformationJson>>(taxInformationFeatureConfigJson)
    } catch (e: Throwable) {
        null
    }

    // toModel runs outside the try, so its failures still propagate, and mapValues keeps every key
    // unchanged.
    return taxInformationJsonMap?.mapValues { it.value.toModel() } ?: mapOf()
}
