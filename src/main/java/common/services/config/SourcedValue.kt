/*
 * Pairs a resolved config value with the source that supplied it.
 */
package common.services.config

internal data class SourcedValue<T>(val value: T, val source: FeatureConfigSource)
