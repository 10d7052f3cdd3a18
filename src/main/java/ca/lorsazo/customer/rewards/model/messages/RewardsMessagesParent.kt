/*
 * Common sealed type that every rewards message kind implements.
 */
package ca.lorsazo.customer.rewards.model.messages

sealed interface RewardsMessagesParent
