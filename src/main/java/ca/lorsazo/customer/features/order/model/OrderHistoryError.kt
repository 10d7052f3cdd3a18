/*
 * Closed set of two singleton error cases, so a when over them needs no else branch.
 */
package ca.lorsazo.customer.features.order.model

sealed class OrderHistoryError {
    object ConnectivityProblem : OrderHistoryError()
    object NotLoggedIn : OrderHistoryError()
}
