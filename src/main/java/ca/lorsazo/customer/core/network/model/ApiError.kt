/*
 * Holds a server error string, its type, an optional message and extra data.
 */
package ca.lorsazo.customer.core.network.model

data class ApiError(
    val error: String,
    val type: ApiErrorType,
    val message: String? = "",
    val data: Map<String, Any>? = null
)
