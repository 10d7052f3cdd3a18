/*
 * Builds an Apollo GraphQL client that sends queries and mutations over HTTP and subscriptions
 * over a WebSocket, both to the same server URL. Every operation passes through
 * HeaderProvidingInterceptor, which adds the headers from the given ApolloHeaderProvider before
 * the request reaches the network transport.
 */
package common.services.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import com.apollographql.apollo3.network.ws.SubscriptionWsProtocol
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport

fun createApolloClient(
    serverUrl: String,
    headerProvider: ApolloHeaderProvider
): ApolloClient {
    val customScalarAdapters = CustomScalarAdapters
        .Builder()
        .build()
    val interceptors = emptyList<ApolloInterceptor>()
    // No HTTP-level interceptors are installed, so the only added headers are the ones set on each
    // request by the Apollo-level interceptor.
    val networkInterceptors = emptyList<HttpInterceptor>()
    val executionContext = ExecutionContext.Empty
    return ApolloClient.Builder()
        .networkTransport(
            HttpNetworkTransport.Builder()
                .httpRequestComposer(DefaultHttpRequestComposer(serverUrl))
                .httpEngine(DefaultHttpEngine())
                .interceptors(networkInterceptors)
                .exposeErrorBody(false)
                .build()
        )
        .customScalarAdapters(customScalarAdapters)
        .subscriptionNetworkTransport(
            WebSocketNetworkTransport.Builder()
                .serverUrl(serverUrl)
                .headers(emptyList())
                .webSocketEngine(DefaultWebSocketEngine())
                .idleTimeoutMillis(60_000L)
                .protocol(SubscriptionWsProtocol.Factory())
                .build()
        )
        .interceptors(interceptors.toMutableList().apply {
            // Inserting at index 0 puts the header interceptor ahead of every other entry in
            // interceptors, so any interceptor after it already sees the added headers.
            add(0, HeaderProvidingInterceptor(headerProvider))
        })
        .executionContext(executionContext)
        .build()
}
