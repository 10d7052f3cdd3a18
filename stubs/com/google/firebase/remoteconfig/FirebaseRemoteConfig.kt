// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served). There is no Remote Config
// server here: values are the defaults the app sets; fetch completes without new values and activate changes
// nothing. Typed getters read the values the way Remote Config does (strings, booleans by word, longs).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseRemoteConfig internal constructor() {

    private val defaults = java.util.concurrent.ConcurrentHashMap<String, String>()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Every key that has a value, with that value. */
    val all: Map<String, String> get() = HashMap(defaults)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** No server to fetch from: completes with no new values. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.forResult(null)

    /** Nothing fetched, so nothing is activated. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    fun getBoolean(key: String): Boolean {
        val value = defaults[key] ?: return false
        return when {
            TRUE.matches(value) -> true
            FALSE.matches(value) -> false
            else -> false
        }
    }

    fun getLong(key: String): Long = defaults[key]?.trim()?.toLongOrNull() ?: 0L

    companion object {
        private val TRUE = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = RemoteConfigComponent.instance[RemoteConfigComponent.DEFAULT_NAMESPACE]
    }
}

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long
) {
    class Builder {
        private var minimumFetchInterval = 12 * 60 * 60L
        private var fetchTimeout = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply {
            require(seconds >= 0) { "Minimum interval between fetches has to be a non-negative number." }
            minimumFetchInterval = seconds
        }

        fun setFetchTimeoutInSeconds(seconds: Long) = apply {
            require(seconds >= 0) { "Fetch connection timeout has to be a non-negative number." }
            fetchTimeout = seconds
        }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval, fetchTimeout)
    }
}

open class FirebaseRemoteConfigException : FirebaseException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause ?: Exception(message))
}

open class FirebaseRemoteConfigClientException : FirebaseRemoteConfigException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}
