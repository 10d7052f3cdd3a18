/*
 * Declares a provider type that adds no members to SourcedFeatureConfigProvider.
 */
package common.services.config.providers

import common.services.config.providers.interfaces.SourcedFeatureConfigProvider

interface FirebaseFeatureTogglesProvider: SourcedFeatureConfigProvider
