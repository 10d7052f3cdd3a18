package ca.lorsazo.customer.rewards.model.offers

import com.squareup.moshi.JsonClass

/**
 * Every field is required. expirationDate is a Long here.
 */
@JsonClass(generateAdapter = true)
data class ChaChingDollarOff(
    val id: String,
    val tileIconUrl: String,
    val tileTitle: String,
    val tileDescription: String,
    val expirationDate: Long,
    val termsAndConditions: String,
) : RewardsOfferParent
