/*
 * Builds the outgoing header map: names come from the reader, each value is read uncached from
 * remote-configurable config, empty values are dropped and underscores in names become dashes.
 */
package common.feature.abapipropagation

import common.services.config.FeatureConfigService
import common.services.config.keys.AnyFeatureConfigKey
import common.services.config.keys.FeatureConfigCacheBehavior

class HeaderPropagationUseCaseImpl(
    val featureConfigService: FeatureConfigService,
    private val headerPropagationReader: HeaderPropagationReader
) : HeaderPropagationUseCase {
    /**
     * Example: names {X_Trace_Id, Y_Id} with config values "abc" and "" give {X-Trace-Id=abc};
     * names that differ only by _ versus - collapse to one key, and the later value wins.
     */
    override fun headers(): Map<String, String> =
        headerPropagationReader()
            .associateBy(
                keySelector = { it },
                valueTransform = {
                    featureConfigService.getString(
                        AnyFeatureConfigKey(
                            key = it,
                            defaultValue = "",
                            remoteConfigurable = true,
                            cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE
                        )
                    )
                }
            ).filter { it.value.isNotEmpty() }
            .mapKeys { entry -> entry.key.replace("_", "-") }
}
