package common.services.config.providers.interfaces

/**
 * Mutable part of interface for Local/Cache providers
 */
interface MutableFeatureConfigProvider : FeatureConfigProvider {
    /**
     * Values are nullable, and implementations forward null to their store.
     */
    fun setBoolean(key: String, value: Boolean?)
    fun setLong(key: String, value: Long?)
    fun setString(key: String, value: String?)
}
