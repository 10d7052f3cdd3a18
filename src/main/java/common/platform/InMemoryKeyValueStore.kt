/*
 * Keeps values in a plain map keyed by each key's id, so it acts as a KeyValueStore that stores
 * nothing on disk. All types share one map, so the last setter called for an id wins. Each getter
 * returns the value only when its runtime type matches and returns null otherwise. Storing null
 * keeps the entry, but contains treats it as absent.
 */
package common.platform

class InMemoryKeyValueStore<T : KeyValueStoreKey> : KeyValueStore<T> {

    /**
     * Holds mixed boxed types, so an Int 5 stored by setInt reads back as null through getLong,
     * because a boxed Int is not a Long.
     */
    private val map = mutableMapOf<String, Any?>()

    /**
     * True for any key that has a non-null value in the map.
     */
    override fun contains(key: T) = map[key.id] != null

    /**
     * Removing an id that was never set does nothing.
     */
    override fun remove(key: T) {
        map.remove(key.id)
    }

    override fun setBool(key: T, value: Boolean?) {
        map[key.id] = value
    }

    override fun getBool(key: T): Boolean? =
        when (val value = map[key.id]) {
            is Boolean -> value
            else -> null
        }

    override fun setByte(key: T, value: Byte?) {
        map[key.id] = value
    }

    override fun getByte(key: T) =
        when (val value = map[key.id]) {
            is Byte -> value
            else -> null
        }

    override fun setShort(key: T, value: Short?) {
        map[key.id] = value
    }

    override fun getShort(key: T) =
        when (val value = map[key.id]) {
            is Short -> value
            else -> null
        }

    override fun setInt(key: T, value: Int?) {
        map[key.id] = value
    }

    override fun getInt(key: T) =
        when (val value = map[key.id]) {
            is Int -> value
            else -> null
        }

    override fun setLong(key: T, value: Long?) {
        map[key.id] = value
    }

    override fun getLong(key: T) =
        when (val value = map[key.id]) {
            is Long -> value
            else -> null
        }

    override fun setFloat(key: T, value: Float?) {
        map[key.id] = value
    }

    override fun getFloat(key: T) =
        when (val value = map[key.id]) {
            is Float -> value
            else -> null
        }

    override fun setDouble(key: T, value: Double?) {
        map[key.id] = value
    }

    override fun getDouble(key: T) =
        when (val value = map[key.id]) {
            is Double -> value
            else -> null
        }

    override fun setString(key: T, value: String?) {
        map[key.id] = value
    }

    override fun getString(key: T) =
        when (val value = map[key.id]) {
            is String -> value
            else -> null
        }

    override fun setStringSet(key: T, values: Set<String>) {
        map[key.id] = values
    }

    /**
     * Returns an empty set, not null, when the id is missing or holds a value that is not a Set.
     */
    override fun getStringSet(key: T) =
        when (val value = map[key.id]) {
            is Set<*> -> value as Set<String>
            else -> emptySet()
        }
}
