/*
 * Declares JSON services: plugging a converter into a Retrofit builder, decoding API errors as
 * Option, and decoding a given class as Either.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.model.ApiError

import retrofit2.Retrofit

interface JsonParser {
  fun registerConverterFactory(retrofitBuilder: Retrofit.Builder)
  fun decodeApiError(json: String): Option<ApiError>
  fun <T : Any> fromJson(clazz: Class<T>, json: String): Either<Throwable, T>
}
