/*
 * Builds one Moshi instance with the analytics and API-error adapters and shares it between ad hoc
 * decoding, the Retrofit converter factory and error-body decoding, so all three read JSON with
 * the same adapters.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Either
import common.extensions.catch
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.analytics.payloads.SkipAnalyticsJsonAdapter
import ca.lorsazo.customer.network.model.ApiError
import ca.lorsazo.customer.network.model.ApiErrorJsonAdapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class SkipAnalyticsParser : JsonParser {

    private val moshi: Moshi
    private val errorJsonAdapter: JsonAdapter<ApiError>

    init {
        moshi = Moshi.Builder()
            .add(SkipAnalyticsJsonAdapter)
            .add(ApiErrorJsonAdapter)
            .build()

        errorJsonAdapter = moshi.adapter(ApiError::class.java)
    }

    /**
     * A JSON literal null makes the adapter return null, and the !! turns that into an exception,
     * so the result becomes a left value instead of a null T.
     */
    override fun <T> fromJson(clazz: Class<T>, json: String): Either<Throwable, T> = Either.catch {
        val adapter = moshi.adapter(clazz)
        adapter.fromJson(json)!!
    }

    override fun registerConverterFactory(retrofitBuilder: Retrofit.Builder) {
        retrofitBuilder.addConverterFactory(
            MoshiConverterFactory.create(moshi).asLenient()
        )
    }

    /**
     * A parse failure and a null result both end up as None, so callers cannot tell malformed JSON
     * from a null body.
     */
    override fun decodeApiError(json: String): Option<ApiError> =
        Either.catch { errorJsonAdapter.fromJson(json) }
            .toOption()
            .flatMap { it.toOption() }

}
