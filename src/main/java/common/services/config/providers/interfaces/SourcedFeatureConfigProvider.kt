package common.services.config.providers.interfaces

import common.services.config.FeatureConfigSource

/**
 * Interface to be used for determining origin of providers values in runtime
 */
interface SourcedFeatureConfigProvider : FeatureConfigProvider {
    /**
     * Fixed per implementation: LOCAL or REMOTE in these providers.
     */
    val source: FeatureConfigSource
}
