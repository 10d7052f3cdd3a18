/*
 * Builds one Moshi instance with SkipAnalyticsJsonAdapter registered and shares it between
 * Retrofit's lenient converter and direct decoding of API errors and arbitrary classes, reporting
 * failures as None or Left instead of throwing.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option
import arrow.core.Try
import arrow.core.toOption

import ca.lorsazo.customer.model.ApiError
import ca.lorsazo.customer.model.out.SkipAnalyticsJsonAdapter

import com.squareup.moshi.Moshi

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class SkipAnalyticsParser() : JsonParser {
    private val moshi = Moshi.Builder().add(SkipAnalyticsJsonAdapter).build()
    private val errorJsonAdapter = moshi.adapter(ApiError::class.java)

    override fun registerConverterFactory(retrofitBuilder: Retrofit.Builder) {
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
    }

    override fun decodeApiError(json: String): Option<ApiError> =
            Try {
                errorJsonAdapter.fromJson(json)
            }.toOption().flatMap { it.toOption() }

    override fun <T : Any> fromJson(clazz: Class<T>, json: String): Either<Throwable, T> =
            Try { moshi.adapter(clazz).fromJson(json)!! }.toEither()
}
