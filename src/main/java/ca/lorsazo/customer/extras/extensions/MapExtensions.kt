/*
 * Drops map entries whose value is null, narrowing the value type to non-null.
 */
package ca.lorsazo.customer.extras.extensions

fun <K, V> Map<K, V?>.filterNullValues(): Map<K, V> {
    return entries
        .mapNotNull {
            val key = it.key
            val value = it.value
            key to (value ?: return@mapNotNull null)
        }
        .toMap()
}
