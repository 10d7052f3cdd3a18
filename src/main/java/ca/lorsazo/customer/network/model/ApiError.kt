/*
 * An API error typed as Throwable, so a parsed error can be thrown.
 */
package ca.lorsazo.customer.network.model

data class ApiError(
    val error: String,
    val type: ApiErrorType,
    override val message: String? = "",
    val data: Map<String, Any?>? = null
) : Throwable()
