/*
 * Lists the long-valued remote config keys as singleton subclasses, each pairing a key string with
 * a default. fetchValueFrom reads the key from a FirebaseRemoteConfig instance and returns that
 * key's default only if the read throws.
 */
package ca.lorsazo.customer.services

import arrow.core.Try
import arrow.core.getOrElse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

sealed class RemoteLong(override val key: String, override val default: Long) : RemoteConfigKey<Long> {

    object UpdateSuggested : RemoteLong(key = "update_recommended_min_version", default = 0L)
    object UpdateForced : RemoteLong(key = "update_required_min_version", default = 0L)
    object MaintenanceDelaySeconds : RemoteLong(key = "delay_seconds_maintenance", default = MAINTENANCE_DELAY)
    /**
     * The default comes from the companion constant, so a failed read of this key yields 6.
     */
    object OrderHistoryMaxMonths : RemoteLong(key = "value_max_months_order_history", default = ORDER_HISTORY_MAX_MONTHS)

    // Falls back to the default when the remote value can't be read
    fun fetchValueFrom(remoteConfig: FirebaseRemoteConfig): Long =
        Try { remoteConfig.getLong(key) }.getOrElse { default }

    companion object {
        private const val MAINTENANCE_DELAY = 30L
        private const val ORDER_HISTORY_MAX_MONTHS = 6L
    }
}
