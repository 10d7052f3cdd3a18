package common.services.config.keys

/**
 * Interface describing a feature configuration key
 */
interface FeatureConfigKey<T> {
    /**
     * Key used to look up the value in providers
     */
    val key: String

    /**
     * Default value of the key
     */
    val default: T

    /**
     * Whether the value may be configured remotely
     */
    val remoteConfigurable: Boolean

    /**
     * Caching behavior of the value
     */
    val cacheBehavior: FeatureConfigCacheBehavior

    /**
     * Optional description of the key
     */
    val description: String?
}

/**
 * Function allowing to create implementations of FeatureConfigKey
 */
fun <T> AnyFeatureConfigKey(
    key: String,
    defaultValue: T,
    remoteConfigurable: Boolean,
    cacheBehavior: FeatureConfigCacheBehavior,
    description: String? = null,
): FeatureConfigKey<T> = object : FeatureConfigKey<T> {
    // Every property is fixed when the object is built, so the returned key never changes
    // afterwards.
    override val key: String = key
    override val default: T = defaultValue
    override val remoteConfigurable: Boolean = remoteConfigurable
    override val cacheBehavior: FeatureConfigCacheBehavior = cacheBehavior
    // Stays null when the caller leaves description out.
    override val description: String? = description
}
