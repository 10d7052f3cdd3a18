/*
 * Runs an Apollo query as a suspend call and turns the outcome into an Either, then wraps it in a
 * BIO through singleFromCoroutineUnsafe on the Unconfined dispatcher.
 */
package common.platform

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloHttpException

import common.extensions.singleFromCoroutineUnsafe

import kotlinx.coroutines.Dispatchers

import types.BIO
import types.Either

fun <D : Query.Data> ApolloClient.queryBIO(query: Query<D>): BIO<ApolloError, D> {
    val single = singleFromCoroutineUnsafe(Dispatchers.Unconfined) {
        queryEither(this@queryBIO, query)
    }

    return BIO(single)
}

private suspend fun <D : Query.Data> queryEither(
    client: ApolloClient,
    query: Query<D>,
): Either<ApolloError, D> = try {
    val response = client.query(query).execute()

    // An empty error list counts as success
    val errors = response.errors
    if (errors.isNullOrEmpty()) {
        // If data is null and there are no errors, this line throws, and the generic catch below
        // turns that into an UnknownError.
        Either.Right(response.data!!)
    } else {
        Either.Left(ApolloError.ResponseError(errors))
    }
} catch (exception: ApolloHttpException) {
    Either.Left(ApolloError.HttpError(exception.statusCode, exception.toString()))
} catch (exception: Exception) {
    Either.Left(ApolloError.UnknownError(exception))
}
