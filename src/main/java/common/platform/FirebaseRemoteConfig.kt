/*
 * Declares nullable typed lookups by key for remote values, plus invalidate().
 */
package common.platform

interface FirebaseRemoteConfig {
    fun getString(key: String): String?
    fun getBoolean(key: String): Boolean?
    fun getLong(key: String): Long?
    fun invalidate()
}
