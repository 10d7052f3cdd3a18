package ca.lorsazo.customer.rewards.model.offers

/**
 * The RewardsOfferParent used when no other offer type fits.
 */
class UnknownRewardsOfferType: RewardsOfferParent
