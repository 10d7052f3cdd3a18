/*
 * Closed set of reasons an order history load can fail.
 */
package ca.lorsazo.customer.model

sealed class OrderHistoryError {
    object NotLoggedIn : OrderHistoryError()
    object ConnectivityProblem : OrderHistoryError()
}
