/*
 * Holds an error message together with its recognized ApiErrorType.
 */
package ca.lorsazo.customer.model

data class ApiError(
    val message: String,
    val type: ApiErrorType
)
