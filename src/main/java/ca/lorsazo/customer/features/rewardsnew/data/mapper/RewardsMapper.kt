/*
 * Builds the rewards tab view model from one combined response. toModel logs any failing sources
 * listed in stale and then maps each section independently. Messages and offers drop unknown types
 * and fall back to an empty status when nothing remains. A missing profile or pass becomes its own
 * unavailable status. Offers also have their expiration replaced by remaining days, so the result
 * depends on the clock at mapping time.
 */
package ca.lorsazo.customer.features.rewardsnew.data.mapper

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.rewardsnew.data.IRewardsFormatter
import ca.lorsazo.customer.features.rewardsnew.data.response.RewardsResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.RewardsMessagesResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.UnknownRewardsMessagesTypeResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.RewardsOffersResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.UnknownRewardsOfferTypeResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.pass.RewardsPassResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.profile.RewardsProfileResponse
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.rewards.model.RewardsComponentsView
import ca.lorsazo.customer.rewards.model.messages.MessagesBannerStatus
import ca.lorsazo.customer.rewards.model.offers.ChaChingDollarOff
import ca.lorsazo.customer.rewards.model.offers.ChaChingPoints
import ca.lorsazo.customer.rewards.model.offers.ChallengePoints
import ca.lorsazo.customer.rewards.model.offers.OffersStatus
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferParent
import ca.lorsazo.customer.rewards.model.pass.RewardsPassStatus
import ca.lorsazo.customer.rewards.model.profile.Profile
import ca.lorsazo.customer.rewards.model.profile.ProfileStatus
import ca.lorsazo.customer.rewardsnew.domain.model.FreeDeliveryPassData

/**
 * Runs on every mapping, but logs only when stale is not empty. The list is embedded in the message so the
 * log names the failing sources.
 */
private fun logStaleError(stale: List<String>) {
    if (stale.isNotEmpty()) Timber.e(Exception("One of the BE api from /offers-tab is failing $stale"))
}


private fun setupMessages(messages: List<RewardsMessagesResponse>): MessagesBannerStatus {
    // An empty list and a list holding only unknown types both end as NoMessages, so the banner
    // never gets an empty success.
    return if (messages.isEmpty()) {
        MessagesBannerStatus.NoMessages
    } else {
        // Unknown message types are dropped here rather than failing the whole mapping.
        val rewardsMessages = messages.mapNotNull {
            if (it is UnknownRewardsMessagesTypeResponse) null
            else it.content
        }
        if (rewardsMessages.isNotEmpty()) {
            MessagesBannerStatus.MessagesBannerSuccess(rewardsMessages)
        } else {
            MessagesBannerStatus.NoMessages
        }
    }
}

private fun setupOffers(
    offers: List<RewardsOffersResponse>,
    rewardsFormatter: IRewardsFormatter,
): OffersStatus {
    // Same rule as messages: no offers, or only unknown offer types, gives NoOffers.
    return if (offers.isEmpty()) {
        OffersStatus.NoOffers
    } else {
        val rewardOffers = offers.mapNotNull {
            if (it is UnknownRewardsOfferTypeResponse) null
            else it.content.updateExpirationDate(rewardsFormatter)
        }
        if (rewardOffers.isNotEmpty()) {
            OffersStatus.OffersSuccess(rewardOffers)
        } else {
            OffersStatus.NoOffers
        }
    }
}

/**
 * A pass is always reported as a success once present. Its expiry text is the validUntil timestamp
 * formatted as a short date and inserted into the expiry string resource.
 */
private fun setupPass(
    rewardsPass: RewardsPassResponse,
    formatter: IDateFormatter,
    resources: Resources,
) = RewardsPassStatus.PassSuccess(
    FreeDeliveryPassData(
        passTitle = rewardsPass.name,
        passTagline = rewardsPass.description,
        icon = rewardsPass.assets.icon,
        passMembershipDescription = resources.getString(
            R.string.savings_pass_expiry_text,
            formatter.formatTimeStampToShortDate(rewardsPass.validUntil),
        ),
        background = rewardsPass.assets.background,
        landingPageUrl = rewardsPass.landingPageUrl,
    )
)

/**
 * Copies the profile and tier fields one to one, with no defaults or checks.
 */
private fun setupProfile(rewardsProfile: RewardsProfileResponse) =
    ProfileStatus.ProfileSuccess(
        Profile(
            pointsMessage = rewardsProfile.pointsMessage,
            points = rewardsProfile.points,
            tierType = rewardsProfile.tier.type,
            tierMessage = rewardsProfile.tier.message,
            pointsValue = rewardsProfile.pointsValue,
        )
    )

fun RewardsResponse.toModel(
    dateFormatter: IDateFormatter,
    resources: Resources,
    rewardsFormatter: IRewardsFormatter,
): RewardsComponentsView {
    // Called before any section is mapped, so failing sources are logged even if the mapping below
    // throws.
    logStaleError(stale)
    val messagesData = setupMessages(messages)
    // A null profile or pass does not fail the mapping; each becomes its own not-available status.
    val profileStatus: ProfileStatus = profile?.let { setupProfile(it) }
        ?: ProfileStatus.ProfileNotAvailable

    val rewardsPassStatus: RewardsPassStatus =
        pass?.let { setupPass(it, dateFormatter, resources) } ?: RewardsPassStatus.NoPass

    val rewardsOffersStatus: OffersStatus = setupOffers(offers, rewardsFormatter)

    // Each section is independent, so the screen can, for example, show offers while the profile
    // is unavailable.
    return RewardsComponentsView(
        messages = messagesData,
        profile = profileStatus,
        pass = rewardsPassStatus,
        offers = rewardsOffersStatus,
    )
}

/**
 * The expiration date is replaced by the days remaining (what GenericOffer shows as remainingDays),
 * measured from the moment of mapping, so it is only current as of this call. It
 * can be zero or negative for offers expiring today or already expired. Types other than the three
 * listed pass through unchanged.
 */
private fun RewardsOfferParent.updateExpirationDate(rewardsFormatter: IRewardsFormatter): RewardsOfferParent {
    // Each subtype is matched on its own so that its own copy is used. The Int day count is
    // widened back to Long to fit the field.
    return when (this) {
        is ChaChingPoints -> copy(
            expirationDate = rewardsFormatter.fromEpochToRemainingDays(this.expirationDate).toLong()
        )

        is ChaChingDollarOff -> copy(
            expirationDate = rewardsFormatter.fromEpochToRemainingDays(this.expirationDate).toLong()
        )

        is ChallengePoints -> copy(
            expirationDate = rewardsFormatter.fromEpochToRemainingDays(this.expirationDate).toLong()
        )

        else -> this
    }
}
