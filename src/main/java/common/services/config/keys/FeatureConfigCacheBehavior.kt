/*
 * Lists the caching modes a feature configuration key may declare.
 */
package common.services.config.keys

enum class FeatureConfigCacheBehavior {
    NO_CACHE,
    SESSION_CACHE,
}
