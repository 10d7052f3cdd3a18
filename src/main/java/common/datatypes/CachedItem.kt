package common.datatypes

/**
 * Equality compares value, updatedAt and parameters, so identical values cached at different times
 * are unequal.
 */
data class CachedItem<out T>(
    val value: T,
    /**
     * Time when item was placed into cache.
     */
    val updatedAt: Long,
    /**
     * Important. Make it real object, or you'll screw up equality check.
     */
    val parameters: Map<String, Any?>
)
