/*
 * A stateless singleton object; every reference is the same single instance.
 */
package ca.lorsazo.customer.features.other.model

object ConnectivityProblem
