package common.platform

/**
 * The type parameter limits each store to one key family, so keys from different families cannot
 * be mixed.
 */
interface KeyValueStore<T : KeyValueStoreKey> {

    /**
     * Returns true if the [KeyValueStore] contains a [value] stored for [key].
     * @return true if there's a [value] for [key], false otherwise
     */
    fun contains(key: T): Boolean

    /**
     * Removes the [key] with its [value] from the store.
     */
    fun remove(key: T)

    /**
     * Stores the [value] for a [key] in the store.
     * Passing a null value will remove it.
     */
    fun setBool(key: T, value: Boolean?)

    /**
     * Gets a value for a [key] from the store.
     * @return the value or null
     */
    fun getBool(key: T): Boolean?

    /** @see setBool */
    fun setByte(key: T, value: Byte?)

    /** @see getBool */
    fun getByte(key: T): Byte?

    /** @see setBool */
    fun setShort(key: T, value: Short?)

    /** @see getBool */
    fun getShort(key: T): Short?

    /** @see setBool */
    fun setInt(key: T, value: Int?)

    /** @see getBool */
    fun getInt(key: T): Int?

    /** @see setBool */
    fun setLong(key: T, value: Long?)

    /** @see getBool */
    fun getLong(key: T): Long?

    /** @see setBool */
    fun setFloat(key: T, value: Float?)

    /** @see getBool */
    fun getFloat(key: T): Float?

    /** @see setBool */
    fun setDouble(key: T, value: Double?)

    /** @see getBool */
    fun getDouble(key: T): Double?

    /** @see setBool */
    fun setString(key: T, value: String?)

    /** @see getBool */
    fun getString(key: T): String?

    /** @see setBool */
    fun setStringSet(key: T, values: Set<String>)

    /** @see getBool */
    fun getStringSet(key: T): Set<String>
}

/**
 * Builds an ad hoc key from a raw id; two such keys with equal ids address the same value.
 */
fun AnyKeyValueStoreKey(id: String) = object : KeyValueStoreKey {
    override val id = id
}
