/*
 * Builds the provider list, putting the local provider ahead of the Firebase provider only when
 * the developer option for local configuration is on.
 */
package common.services.config

import common.services.DeveloperOptions
import common.services.config.providers.FirebaseFeatureConfigProvider
import common.services.config.providers.LocalFeatureConfigProvider
import common.services.config.providers.interfaces.SourcedFeatureConfigProvider

class FeatureConfigProvidersPrecedenceImpl(
  private val developerOptions: DeveloperOptions,
  private val localConfigProvider: LocalFeatureConfigProvider,
  private val firebaseConfigProvider: FirebaseFeatureConfigProvider
): FeatureConfigProvidersPrecedence {

  /**
   * listOfNotNull drops the null entry, so with local configuration off the list holds only the
   * Firebase provider.
   */
  override fun get(): List<SourcedFeatureConfigProvider> = listOfNotNull(
    if (developerOptions.localConfigurationEnabled) localConfigProvider else null,
    firebaseConfigProvider
  )
}
