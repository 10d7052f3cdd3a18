package ca.lorsazo.customer.rewards.model.offers

/**
 * Represents the type of any offer that can be in the Rewards Offers list.
 */
sealed interface RewardsOfferParent
