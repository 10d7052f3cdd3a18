package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.Try
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

sealed class RemoteString(override val key: String, override val default: Option<String> = None) : RemoteConfigKey<Option<String>> {
    object KpiRetentionImage : RemoteString(key = "url_kpi_retention_image")

    /**
     * A thrown read or an empty value (the default stored for None) gives None.
     */
    fun fetchValueFrom(remoteConfig: FirebaseRemoteConfig): Option<String> = Try {
        remoteConfig.getString(key)
    }.toOption().filter { it.isNotEmpty() }
}
