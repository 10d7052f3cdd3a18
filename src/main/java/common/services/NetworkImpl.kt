/*
 * Sends the order-tracking requests through a Ktor client. Each public method launches a coroutine
 * on the main dispatcher and builds a customer-scoped URL from the environment base URL and the
 * stored customer id. It sends the request through doGet or doPost and passes the result to a
 * callback. Both helpers attach the same headers from setHeaders, which read app and platform
 * details from configuration and the user token from preferences. A Left outcome becomes
 * Network.NetworkError, so the callback never receives the original error.
 */
package common.services

import common.datatypes.Either
import common.json.OrderTrackerDataJson
import common.json.PusherAuthRequestJson
import common.model.OrderTrackerData
import common.model.SupportedLocale
import common.platform.httpEngine

import io.ktor.client.HttpClient
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.contentType
import io.ktor.http.takeFrom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlinx.serialization.json.Json

internal class NetworkImpl(
    private val configuration: Configuration,
    internal val preferences: Preferences
) : Network {

    /**
     * The base URL is read once at construction, so later changes to the configuration's
     * environment do not reach this instance's URLs.
     */
    private val apiBaseUrl: String = configuration.environment.apiBaseUrl

    /**
     * The client is built on first use, not at construction. Its JSON settings ignore unknown keys
     * and accept lenient input, so extra fields in a response do not break decoding.
     */
    private val client: HttpClient by lazy {
        HttpClient(httpEngine) {
            install(JsonFeature) {
                serializer = KotlinxSerializer(
                        Json {
                                        ignoreUnknownKeys = true
                                        isLenient = true
                        }
                )
            }
        }
    }

    override fun authorizePusher(
            orderNumber: String,
            channelName: String,
            socketId: String,
            callback: (Either<Network.NetworkError, String>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // Any failure is reported to the caller as a generic network error.
            val result = when (val outcome = Either.catchSuspended {
                val url = "$apiBaseUrl/customers/${preferences.customerId}/order-tracker/$orderNumber/auth"
                // The response body is read as a raw String and passed to the callback as is. The
                // third request field is always 1.
                val data = doPost<String>(
                        url = url,
                        body = PusherAuthRequestJson(
                                channelName,
                                socketId,
                                1
                        )
                )
                data
            }) {
                is Either.Left -> Either.Left(Network.NetworkError)
                is Either.Right -> Either.Right(outcome.value)
            }
            // The callback runs on the main dispatcher, so UI code can use the result directly.
            callback(result)
        }
    }

    override fun getTrackingState(
            orderNumber: String,
            callback: (Either<Network.NetworkError, OrderTrackerData>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // Any failure is reported to the caller as a generic network error.
            val result = when (val outcome = Either.catchSuspended {
                // The reviewStatus query is written into the URL string, which is why the
                // parameters map below is empty.
                val url = "$apiBaseUrl/customers/${preferences.customerId}/order-tracker/$orderNumber?reviewStatus=false"

                val data = doGet<OrderTrackerDataJson>(
                        url = url,
                        parameters = emptyMap()
                )
                // Mapping the JSON to the domain model happens inside the same guarded block, so a
                // mapping failure ends up as NetworkError too.
                data.toModel()
            }) {
                is Either.Left -> Either.Left(Network.NetworkError)
                is Either.Right -> Either.Right(outcome.value)
            }
            callback(result)
        }
    }

    /**
     * This is inline and reified so that Ktor knows T when it decodes the response. Each map entry
     * is added to the query after anything already in the URL.
     */
    private suspend inline fun <reified T> doGet(
            url: String,
            parameters: Map<String, String>
    ): T = client.get<T> {
        this.url.takeFrom(url)
        headers {
            setHeaders()
        }
        parameters.forEach {
            parameter(it.key, it.value)
        }
    }

    /**
     * Setting the content type to JSON lets the installed JsonFeature serialize the body. The
     * headers are the same as in doGet.
     */
    private suspend inline fun <reified T> doPost(
            url: String,
            body: Any?
    ) = client.post<T> {
        this.url.takeFrom(url)
        contentType(ContentType.Application.Json)
        headers {
            setHeaders()
        }
        this.body = body
    }

    private fun HeadersBuilder.setHeaders() {
        // The language is read from the current locale on every request, not fixed when the client
        // is built.
        append("Accept-Language", SupportedLocale.current.language)
        append("App-Token", configuration.app.token)
        append("App-Build", configuration.app.build.toString())
        append("App-Version", configuration.app.version)
        append("Platform", configuration.platform.name)
        append("Platform-Version", configuration.platform.version)
        append("Model", configuration.platform.model)
        append("Api-Version", "2")
        // With no stored user token, the header is still sent, with an empty value.
        append("User-Token", preferences.userToken ?: "")
        append("User-Agent", "DeliveryApp/${configuration.app.build} Ktor client")
    }
}
