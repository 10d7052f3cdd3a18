/*
 * Builds Moshi enum adapters: unknown names decode to defaultValue, null by default, and JSON null
 * stays null.
 */
package ca.lorsazo.customer.network.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

object NullableEnumMoshiConverter {

    fun <T : Enum<T>> create(enumType: Class<T>, defaultValue: T? = null): JsonAdapter<T> = EnumJsonAdapter.create(
        enumType).withUnknownFallback(defaultValue).nullSafe()
}
