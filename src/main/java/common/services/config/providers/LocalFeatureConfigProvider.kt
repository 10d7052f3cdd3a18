package common.services.config.providers

import common.services.config.providers.interfaces.MutableFeatureConfigProvider
import common.services.config.providers.interfaces.SourcedFeatureConfigProvider

/**
 * Shared interface for local providers
 */
interface LocalFeatureConfigProvider :
    MutableFeatureConfigProvider,
    SourcedFeatureConfigProvider
