/*
 * Sealed error type whose only case is a connectivity problem.
 */
package ca.lorsazo.customer.features.profile.model

sealed class CustomerConfigError {
    object ConnectivityProblem : CustomerConfigError()
}
