package common.services.config.providers.interfaces

/**
 * Getter interface for Remote/Local providers
 */
interface FeatureConfigProvider {
    /**
     * Getters return null when the provider has no value for the key.
     */
    fun getBoolean(key: String): Boolean?
    fun getLong(key: String): Long?
    fun getString(key: String): String?
}
