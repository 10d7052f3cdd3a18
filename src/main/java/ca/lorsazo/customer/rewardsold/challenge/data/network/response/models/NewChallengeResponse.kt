/*
 * Body of the count call: availableChallengesCount is required, and challenge may be absent or
 * null, in which case it defaults to null.
 */
package ca.lorsazo.customer.rewardsold.challenge.data.network.response.models

import ca.lorsazo.customer.rewardsold.challenge.model.RewardsChallenge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewChallengeResponse(
    @Json(name = "availableChallengesCount")
    val unreadChallengesCount: Int,
    @Json(name = "challenge")
    val featuredChallenge: RewardsChallenge? = null
)
