/*
 * Drops entries with null values, which narrows the value type to non-null.
 */
package ca.lorsazo.customer.core_android.extensions

fun <K, V> Map<K, V?>.filterNullValues(): Map<K, V> =
    mapNotNull { entry -> entry.value?.let { entry.key to it } }.toMap()
