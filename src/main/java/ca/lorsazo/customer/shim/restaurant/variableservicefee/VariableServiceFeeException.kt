/*
 * Defines a closed set of variable service fee failures, each an Exception that carries a message.
 */
package ca.lorsazo.customer.shim.restaurant.variableservicefee

/**
 * Each subclass passes its message up to Exception, so both read the same text.
 */
sealed class VariableServiceFeeException(
    override val message: String
) : Exception(message) {

    data class VariableFeeNetworkError(
        override val message: String
    ) : VariableServiceFeeException(message)

    data class VariableFeeServerError(
        override val message: String
    ) : VariableServiceFeeException(message)

    data class VariableFeeUnknownError(
        override val message: String
    ) : VariableServiceFeeException(message)

    /**
     * The two not-found cases give their message a default, so they can be built with no
     * arguments.
     */
    data class RestaurantIdNotFound(
        override val message: String = "Restaurant Id is null"
    ) : VariableServiceFeeException(message)

    data class OrderTypeNotFound(
        override val message: String = "Order Type not found"
    ) : VariableServiceFeeException(message)
}
