/*
 * Lists the kinds of order-cancellation failure and converts them to and from their JSON form by
 * constant name.
 */
package common.feature.orderTracker.model

import common.feature.orderTracker.json.OrderCancellationErrorJson

enum class OrderCancellationError {
    BAD_REQUEST,
    CONNECTION_ERROR,
    SERVER_ERROR,
    ;

    /**
     * Passes the constant's name, for example "SERVER_ERROR", to the JSON type's factory.
     */
    internal fun toJson() = OrderCancellationErrorJson.from(this.name)

    internal companion object {
        // Unknown names fall back to CONNECTION_ERROR
        fun from(string: String): OrderCancellationError {
            return try {
                // valueOf needs an exact, case-sensitive match, so "server_error" also ends up in
                // the catch.
                valueOf(string)
            } catch (e: Throwable) {
                CONNECTION_ERROR
            }
        }
    }
}
