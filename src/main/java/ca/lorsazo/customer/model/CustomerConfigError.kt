/*
 * Error cases for customer config; ConnectivityProblem is its one case.
 */
package ca.lorsazo.customer.model

sealed class CustomerConfigError {
    object ConnectivityProblem: CustomerConfigError()
}
