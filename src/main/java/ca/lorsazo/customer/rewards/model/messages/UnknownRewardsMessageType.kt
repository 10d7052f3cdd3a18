package ca.lorsazo.customer.rewards.model.messages

/**
 * Holds no data. It is a class, not an object, so two instances are never equal.
 */
class UnknownRewardsMessageType : RewardsMessagesParent
