/*
 * Maps the HTTP codes 401 and 503 to error states; valueOf returns null for any other code.
 */
package ca.lorsazo.customer.core.network.interceptors.error

enum class ErrorState(val code: Int) {
    UNAUTHORIZED(401),
    MAINTENANCE(503);

    companion object {
        fun valueOf(code: Int): ErrorState? =
            values().find { errorState -> errorState.code == code }
    }
}
