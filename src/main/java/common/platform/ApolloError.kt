/*
 * Groups three kinds of GraphQL failure under one sealed type, and each kind builds its message
 * from its own data.
 */
package common.platform

import com.apollographql.apollo3.api.Error

sealed class ApolloError(open val message: String) {
    data class HttpError(val statusCode: Int, override val message: String) : ApolloError(message)
    data class ResponseError(val errors: List<Error>) : ApolloError(errors.joinToString(", "))
    data class UnknownError(val throwable: Throwable) : ApolloError(throwable.message ?: "Unknown")
}
