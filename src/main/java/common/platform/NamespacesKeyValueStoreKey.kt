/*
 * Prefixes key ids with "customer_common_" to keep stored names in their own namespace.
 */
package common.platform

interface NamespacesKeyValueStoreKey {
    fun namespacedId(key: KeyValueStoreKey) = "customer_common_${key.id}"
}
