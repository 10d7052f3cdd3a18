package common.extensions

import kotlin.Pair

/**
 * Recreates [this] without null values
 */
fun <K, V> Map<K, V?>.filterNullValues(): Map<K, V> =
    mapNotNull { (k, v) ->
        v?.let {
            // Entries whose value is null are dropped along with their key.
            Pair(k, it)
        }
    }.toMap()
