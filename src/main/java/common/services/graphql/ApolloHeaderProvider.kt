/*
 * Turns the shared request headers for the configuration and current user token into Apollo
 * HttpHeader values.
 */
package common.services.graphql

import com.apollographql.apollo3.api.http.HttpHeader
import common.services.Configuration
import common.services.getHeaders

class ApolloHeaderProvider(
    val configuration: Configuration,
    val tokenProvider: () -> String?,
) {
    /**
     * The token is read on every call, and a header with several values becomes one comma-joined
     * header.
     */
    fun headers(): List<HttpHeader> =
        getHeaders(
            configuration = configuration,
            userToken = tokenProvider(),
        ).mapValues { it.value.joinToString(",") }
            .map { (key, value) -> HttpHeader(name = key, value = value) }
}
