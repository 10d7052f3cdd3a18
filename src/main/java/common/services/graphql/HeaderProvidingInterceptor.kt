/*
 * Adds headers to every Apollo request before passing it down the interceptor chain. It rebuilds
 * the request with its existing HTTP headers, then a batching flag header when canBeBatched is
 * set, then the provider's headers. The provider's headers are fetched again for each request, so
 * token changes take effect without rebuilding the client.
 */
package common.services.graphql

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

internal class HeaderProvidingInterceptor(
    val headerProvider: ApolloHeaderProvider,
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        val newRequest = request.run {
            // Keeps the batching header and appends the headers from the ApolloHeaderProvider.
            var headers = request.httpHeaders
            if (canBeBatched != null) {
                // For example, canBeBatched = false adds X-APOLLO-CAN-BE-BATCHED: false. A null
                // value adds no header.
                headers = (headers ?: emptyList()) + HttpHeader("X-APOLLO-CAN-BE-BATCHED", canBeBatched.toString())
            }
            newBuilder()
                .httpHeaders((headers ?: emptyList()) + headerProvider.headers())
                .build()
        }

        return chain.proceed(newRequest)
    }
}
