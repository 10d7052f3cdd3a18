/*
 * Closed set of rewards failures; a network error is the only case.
 */
package ca.lorsazo.customer.rewards.model

sealed class RewardsError {
    data object NetworkError : RewardsError()
}
