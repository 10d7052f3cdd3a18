/*
 * Body of the challenge list call; the challenges key must be present and non-null.
 */
package ca.lorsazo.customer.rewardsold.challenge.data.network.response.models

import ca.lorsazo.customer.rewardsold.challenge.model.RewardsChallenge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengesResponse(
    val challenges: List<RewardsChallenge>
)
