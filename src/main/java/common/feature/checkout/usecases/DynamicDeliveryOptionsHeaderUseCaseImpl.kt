/*
 * Reads a JSON string from the feature config and decodes it with the injected Json into
 * DeliveryOptionsHeaderJson. It then maps that to the DeliveryOptionsHeader model.
 */
package common.feature.checkout.usecases

import common.feature.checkout.json.DeliveryOptionsHeaderJson
import common.feature.checkout.model.DeliveryOptionsHeader
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigString
import kotlinx.serialization.json.Json
import types.Either

class DynamicDeliveryOptionsHeaderUseCaseImpl(
    val featureConfigService: FeatureConfigService,
    val json: Json,
) : DynamicDeliveryOptionsHeaderUseCase {

    override fun fetchInformation(): DeliveryOptionsHeader? {
        // Any failure while reading or decoding the config yields null
        val either = try {
            // The mapped model is wrapped as Right so that success and failure share one Either
            // before it is turned into a nullable result.
            Either.Right(
                json.decodeFromString(
                    DeliveryOptionsHeaderJson.serializer(),
                    featureConfigService.getString(
                        FeatureConfigString.JSON_DELIVERY_INSTRUCTIONS_HEADER_TEXT
                    )
                ).toModel()
            )
        } catch (e: Throwable) {
            // Catching Throwable covers errors as well as exceptions, so nothing thrown by the
            // config lookup, the decoder or toModel escapes.
            Either.Left(e)
        }
        return either.getOrNull()
    }
}
