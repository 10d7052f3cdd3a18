/*
 * Contract for JSON handling: registering a converter on a Retrofit builder, decoding a given
 * class, and decoding an ApiError body.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.network.model.ApiError
import retrofit2.Retrofit

interface JsonParser {
    fun registerConverterFactory(
        retrofitBuilder: Retrofit.Builder
    )

    fun <T> fromJson(
        clazz: Class<T>,
        json: String
    ): Either<Throwable, T>

    fun decodeApiError(json: String): Option<ApiError>
}
