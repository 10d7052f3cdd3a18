package ca.lorsazo.customer.features.order.model

/**
 * Object used to represent a delivery at this moment
 */
object ASAP
