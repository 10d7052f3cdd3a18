/*
 * Two-state flag recording whether a rewards offer has been read.
 */
package ca.lorsazo.customer.rewards.model.offers

enum class RewardsOfferReadStatus {
    READ, UNREAD
}
