package ca.lorsazo.customer.model

/**
 * A stateless singleton, so every reference points to the same instance.
 */
object ConnectivityProblem
