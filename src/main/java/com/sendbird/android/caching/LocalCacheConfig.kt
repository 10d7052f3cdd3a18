/*
 * Holds local cache settings: optional SQLCipher settings, a size limit defaulting to 256, a clear
 * order and an optional custom comparator.
 */
package com.sendbird.android.caching

data class LocalCacheConfig(
    val sqlCipherConfig: SQLCipherConfig? = null,
    var maxSize: Long = 256,
    var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
    var customClearOrderComparator: Comparator<Any>? = null
) {
    // The custom comparator is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocalCacheConfig
        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        return clearOrder == other.clearOrder
    }

    /**
     * Hashes the same three fields that equals compares, so configs differing only in the
     * comparator stay consistent as keys in hash-based maps and sets.
     */
    override fun hashCode(): Int {
        // A null sqlCipherConfig contributes 0, and each later field is folded in with the
        // multiplier 31.
        var result = sqlCipherConfig?.hashCode() ?: 0
        result = 31 * result + maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }
}
