/*
 * Reads typed feature config values by key, always returning a non-null result.
 */
package common.services.config

import common.services.config.keys.FeatureConfigKey

interface FeatureConfigService {

  fun getBoolean(configKey: FeatureConfigKey<Boolean>): Boolean

  fun getLong(configKey: FeatureConfigKey<Long>): Long

  fun getString(configKey: FeatureConfigKey<String>): String
}
