/*
 * Converts between the sealed CustomerNotification model and a flat JSON shape made of an id, a
 * type token and an untyped data map, through Moshi's @FromJson and @ToJson hooks. Reading picks
 * the subtype from the token and pulls its one field out of the map by a fixed key. Writing does
 * the reverse: each subtype becomes its token and a one-entry map, except unknown notifications,
 * which write back the map kept from reading. Both directions use the same key constants, so a
 * payload written here can be read back here.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.notification.CustomerNotification.OnboardingRewards
import ca.lorsazo.customer.notification.CustomerNotification.TierUpgradeNotification
import ca.lorsazo.customer.notification.CustomerNotification.UnknownNotification
import ca.lorsazo.customer.notification.CustomerNotificationStatus
import ca.lorsazo.customer.notification.CustomerNotificationType
import ca.lorsazo.customer.notification.CustomerNotificationType.REWARDS_ONBOARDING_TOUR
import ca.lorsazo.customer.notification.CustomerNotificationType.REWARDS_TIER_UPGRADE
import ca.lorsazo.customer.notification.CustomerNotificationType.UNKNOWN

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CustomerNotificationJsonAdapter {

    @FromJson
    fun fromJson(json: CustomerNotificationJson): CustomerNotification {
        val type = CustomerNotificationType.safeCheck(json.typeToken)
        return when (type) {
            REWARDS_TIER_UPGRADE -> {
                // Untyped JSON numbers arrive as Double
                val tierId = json.data[KEY_NEW_TIER] as Double
                // toInt drops any fraction, so 3.0 becomes tier 3.
                TierUpgradeNotification(json.id, tierId.toInt())
            }
            REWARDS_ONBOARDING_TOUR -> {
                val status = json.data[KEY_ONBOARDING_TOUR_STATUS] as String
                OnboardingRewards(json.id, CustomerNotificationStatus.safeCheck(status))
            }
            // The raw map is kept whole so that toJson can write it back unchanged.
            UNKNOWN -> UnknownNotification(json.id, json.data)
        }
    }

    @ToJson
    fun toJson(customerNotification: CustomerNotification): CustomerNotificationJson {
        val id = customerNotification.id
        // Both when blocks are exhaustive over the sealed subtypes, so a new subtype fails to
        // compile until it has a branch in each.
        val type = when (customerNotification) {
            is TierUpgradeNotification -> "REWARDS_TIER_UPGRADE"
            is OnboardingRewards -> "REWARDS_ONBOARDING_TOUR"
            is UnknownNotification -> "UNKNOWN"
        }
        val data = when (customerNotification) {
            is TierUpgradeNotification -> mapOf(KEY_NEW_TIER to customerNotification.newTier)
            is OnboardingRewards -> mapOf(KEY_ONBOARDING_TOUR_STATUS to customerNotification.tourStatus.name)
            is UnknownNotification -> customerNotification.data
        }
        return CustomerNotificationJson(id, type, data)
    }

    @JsonClass(generateAdapter = true)
    data class CustomerNotificationJson(
        val id: String,
        val typeToken: String,
        val data: Map<String, Any>
    )

    private const val KEY_NEW_TIER = "newTierId"
    private const val KEY_ONBOARDING_TOUR_STATUS = "onboardingTourStatus"
}
