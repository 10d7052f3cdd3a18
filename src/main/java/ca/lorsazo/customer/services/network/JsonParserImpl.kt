/*
 * Moshi-backed JsonParser in which one Moshi instance, built at construction, drives both direct
 * decoding and the Retrofit converter.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import common.extensions.catch
import arrow.core.Option
import ca.lorsazo.customer.network.model.ApiError
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class JsonParserImpl(private val moshiBuilder: Moshi.Builder) : JsonParser {
    private val moshi = moshiBuilder.build()
    /**
     * Kept in a field so every decodeApiError call reuses the same adapter.
     */
    private val errorJsonAdapter = moshi.adapter(ApiError::class.java)

    override fun decodeApiError(json: String): Option<ApiError> {
        // A JSON null makes !! throw, so null input and malformed input both give None.
        return Either.catch { errorJsonAdapter.fromJson(json)!! }.toOption()
    }

    override fun <T> fromJson(
        clazz: Class<T>,
        json: String
    ): Either<Throwable, T> {
        // Any decoding failure, including a null result caught through !!, ends up on the Left
        // side.
        return Either.catch {
            moshi
                .adapter(clazz)
                .fromJson(json)!!
        }
    }

    override fun registerConverterFactory(retrofitBuilder: Retrofit.Builder) {
        // Lenient mode accepts loosely formed JSON. withNullSerialization writes null fields into
        // request bodies instead of leaving them out.
        MoshiConverterFactory.create(moshi).run {
            retrofitBuilder.addConverterFactory(
                asLenient().withNullSerialization()
            )
        }
    }
}
