/*
 * Turns one of three known reward offer kinds into a single GenericOffer, copying the shared tile
 * fields in a fixed order, and returns null for any other RewardsOfferParent.
 */
package ca.lorsazo.customer.rewards.model.mapper

import ca.lorsazo.customer.rewards.model.data.GenericOffer
import ca.lorsazo.customer.rewards.model.offers.ChaChingDollarOff
import ca.lorsazo.customer.rewards.model.offers.ChaChingPoints
import ca.lorsazo.customer.rewards.model.offers.ChallengePoints
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferParent

/**
 * Only ChallengePoints also passes its progress and target counts. ChaChingPoints and
 * ChaChingDollarOff pass only the six shared fields, so their GenericOffer leaves those slots at
 * whatever the constructor supplies.
 */
fun convertRewardsOfferToGeneric(rewardData: RewardsOfferParent): GenericOffer? {
    // Callers must handle the null from the else branch.
    return when (rewardData) {
        is ChallengePoints -> GenericOffer(
            rewardData.id,
            rewardData.tileIconUrl,
            rewardData.tileTitle,
            rewardData.tileDescription,
            rewardData.expirationDate.toInt(),
            rewardData.termsAndConditions,
            rewardData.readStatus,
            rewardData.challengeProgressCount,
            rewardData.challengeTargetCount,
        )
        is ChaChingPoints -> GenericOffer(
            rewardData.id,
            rewardData.tileIconUrl,
            rewardData.tileTitle,
            rewardData.tileDescription,
            rewardData.expirationDate.toInt(),
            rewardData.termsAndConditions,
        )
        is ChaChingDollarOff -> GenericOffer(
            rewardData.id,
            rewardData.tileIconUrl,
            rewardData.tileTitle,
            rewardData.tileDescription,
            rewardData.expirationDate.toInt(),
            rewardData.termsAndConditions,
        )
        else -> null
    }
}
