package common.services.config.providers

import common.services.config.providers.interfaces.SourcedFeatureConfigProvider

/**
 * Provider used for pulling configuration from remote
 */
interface FirebaseFeatureConfigProvider : SourcedFeatureConfigProvider
