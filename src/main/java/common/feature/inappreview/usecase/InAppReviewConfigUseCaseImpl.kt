/*
 * Reads the in-app review control entry from the feature config service as a JSON string. It
 * decodes that string into its JSON type with the injected Json instance, then maps the result to
 * the model. Nothing is cached, so each call reads the config and decodes it again. Errors from
 * reading, decoding or mapping are all caught.
 */
package common.feature.inappreview.usecase

import common.feature.inappreview.json.InAppReviewRemoteConfigJson
import common.feature.inappreview.model.InAppReviewRemoteConfig
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigString

import kotlinx.serialization.json.Json

import types.Either

class InAppReviewConfigUseCaseImpl(
    val featureConfigService: FeatureConfigService,
    val json: Json
): InAppReviewConfigUseCase {

    override fun fetchInformation(): InAppReviewRemoteConfig? {
        // Any failure while reading or decoding the remote config yields null
        val either: Either<Throwable, InAppReviewRemoteConfig> = try {
            Either.Right(
                json.decodeFromString(InAppReviewRemoteConfigJson.serializer(), featureConfigService
                        .getString(FeatureConfigString.JSON_IN_APP_REVIEW_CONTROL))
                    .toModel()
            )
        } catch (e: Throwable) {
            Either.Left(e)
        }
        return either.getOrNull()
    }

}
