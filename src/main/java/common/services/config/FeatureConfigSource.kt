/*
 * Marks whether a provider's values come from local or remote configuration.
 */
package common.services.config

enum class FeatureConfigSource {
  LOCAL, REMOTE
}
