/*
 * Holds an optional error message together with the request that produced this error.
 */
package app

data class InvalidApiKeyError(
    override val errorMessage: String?,
    val originalRequest: ApiRequest,
) : ResponseError
