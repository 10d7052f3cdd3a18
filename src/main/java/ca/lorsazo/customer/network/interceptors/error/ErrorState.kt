/*
 * Status codes acted on by ErrorInterceptor; valueOf(code) gives the matching state, or null
 * otherwise.
 */
package ca.lorsazo.customer.network.interceptors.error

public enum class ErrorState(public val code: Int) {
    UNAUTHORIZED(401), MAINTENANCE(503);

    public companion object {
        public fun valueOf(code: Int): ErrorState? {
            return values().find { it.code == code }
        }
    }
}
