/*
 * Supplies the ordered list of sourced feature config providers to consult.
 */
package common.services.config

import common.services.config.providers.interfaces.SourcedFeatureConfigProvider

interface FeatureConfigProvidersPrecedence {

  fun get(): List<SourcedFeatureConfigProvider>
}
