package ca.lorsazo.customer.features.order.model

/**
 * An order asked for as soon as possible: the Left side of Either<RequestedAsap, RequestedTime>.
 */
object RequestedAsap
