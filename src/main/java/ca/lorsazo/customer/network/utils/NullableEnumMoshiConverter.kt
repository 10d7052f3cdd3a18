package ca.lorsazo.customer.network.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Provide an [JsonAdapter] configured to be nullable and providing a default value
 */
object NullableEnumMoshiConverter {
    fun <T : Enum<T>> create(enumType: Class<T>, defaultValue: T? = null): JsonAdapter<T> {
        // Unknown names decode to defaultValue, which is null unless given. nullSafe lets JSON
        // null decode to null.
        return EnumJsonAdapter.create(enumType).withUnknownFallback(defaultValue).nullSafe()
    }
}
