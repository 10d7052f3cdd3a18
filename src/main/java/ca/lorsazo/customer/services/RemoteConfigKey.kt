/*
 * Shared shape of a typed Remote Config entry: its key name and default value.
 */
package ca.lorsazo.customer.services

interface RemoteConfigKey<out T : Any> {
    val key: String

    val default: T

    val defaultPair: Pair<String, @UnsafeVariance T>
        get() = key to default
}
