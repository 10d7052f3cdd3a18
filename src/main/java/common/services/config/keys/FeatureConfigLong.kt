/*
 * Declares numeric configuration values as FeatureConfigKey<Long> enum entries, each with a key, a
 * Long default, a remote-configurable marker, a cache behaviour and an optional description. The
 * enum holds bare numbers: the unit of each value, whether seconds, milliseconds, minutes or a
 * count, appears only in the constant name and description.
 */
package common.services.config.keys

enum class FeatureConfigLong(
    override val key: String,
    override val default: Long,
    override val remoteConfigurable: Boolean,
    override val cacheBehavior: FeatureConfigCacheBehavior,
    override val description: String? = null
) : FeatureConfigKey<Long> {
    /**
     * Integer literals such as 0 are accepted for the Long parameter because the expected type
     * makes them Long. The key is the same string as
     * FeatureConfigString.VALUE_UPDATE_RECOMMENDED_MIN_VERSION_IOS, here typed as a Long; with the
     * default 0, no positive version code is below the threshold.
     */
    UPDATE_RECOMMENDED_MIN_VERSION_ANDROID(
        key = "update_recommended_min_version",
        default = 0,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "Triggers an alert to the user of a version older than this parameter to update the application."
    ),
    /**
     * The \n is a literal newline inside the description between its two sentences. The key
     * matches FeatureConfigString.VALUE_UPDATE_REQUIRED_MIN_VERSION_IOS.
     */
    UPDATE_REQUIRED_MIN_VERSION_ANDROID(
        key = "update_required_min_version",
        default = 0,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.SESSION_CACHE,
        description = "The minimum Android [versionCode](https://developer.android.com/studio/publish/versioning)\n" +
            "that is supported. Users below this version will be blocked from using the application."
    ),
    LOGZ_CONFIG_CACHE_MAX_SIZE(
        key = "value_logz_config_cache_size",
        default = 1000,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Specifies the maximum amount of logs the logger can store before flushing it's data to the server."
    ),
    TIME_MAINTENANCE_DELAY_SECONDS(
        key = "delay_seconds_maintenance",
        default = 30,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Minimum time (seconds) users have to spend on the maintenance screen before being able to healthChek"
    ),
    TIME_3DS_WARNING_SECONDS(
        key = "value_timeout_3ds_warning",
        default = 15,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "Value in sec to trigger a warning alert on LogZ if 3DS payment modal take longer than this value"
    ),
    /**
     * 30000 ms equals 30 s, the same span as TIME_MAINTENANCE_DELAY_SECONDS's default of 30 but in
     * a different unit, so compare the suffixes before mixing these values.
     */
    TIME_LOGZ_CONFIG_FLUSH_MILLIS(
        key = "value_logz_config_flush_time",
        default = 30000,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "The rate at which the logger will send logs in milliseconds"
    ),
    /**
     * The default of 30 minutes is 1,800,000 ms if converted to milliseconds.
     */
    LOCATION_SERVICES_CACHE_MINUTES(
        key = "value_location_services_cache_time",
        default = 30,
        remoteConfigurable = true,
        cacheBehavior = FeatureConfigCacheBehavior.NO_CACHE,
        description = "CUSTMOB-2819: The length of time location services will cache the customer location in minutes"
    );
}
