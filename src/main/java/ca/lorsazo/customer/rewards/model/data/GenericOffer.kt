/*
 * Holds one offer's tile icon URL, title and description, remaining days and terms, plus read
 * status and challenge counts, which default to null.
 */
package ca.lorsazo.customer.rewards.model.data

import ca.lorsazo.customer.rewards.model.offers.RewardsReadStatus

data class GenericOffer(
    val id: String,
    val tileIconUrl: String,
    val tileTitle: String,
    val tileDescription: String,
    val remainingDays: Int,
    val termsAndConditions: String,

    val readStatus: RewardsReadStatus? = null,
    val challengeProgressCount: Int? = null,
    val challengeTargetCount: Int? = null
)
