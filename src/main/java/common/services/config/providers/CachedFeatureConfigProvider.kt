package common.services.config.providers

import common.services.config.providers.interfaces.MutableFeatureConfigProvider

/**
 * Mutable provider for cached values
 */
interface CachedFeatureConfigProvider : MutableFeatureConfigProvider {
}
