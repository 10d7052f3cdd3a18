/*
 * Identifies a stored entry by its string id, which stores use as the map or preferences key.
 */
package common.platform

interface KeyValueStoreKey {
    val id: String
}
