/*
 * Immutable offer record with an id, tile icon URL, title, description, a Long expiration value
 * and terms; Moshi generates its JSON adapter.
 */
package ca.lorsazo.customer.rewards.model.offers

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChaChingPoints(
    val id: String,
    val tileIconUrl: String,
    val tileTitle: String,
    val tileDescription: String,
    val expirationDate: Long,
    val termsAndConditions: String
) : RewardsOfferParent
