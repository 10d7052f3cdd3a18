/*
 * Maps ReferAFriend to and from the ReferAFriendJson wire shape through Moshi's @FromJson and
 * @ToJson hooks, copying the three fields one to one. Neither direction checks or changes the
 * values.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.ReferAFriend
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ReferAFriendJsonAdapter {

    /**
     * Only customerId may be absent or null in the JSON, and both Long amounts are required.
     */
    @JsonClass(generateAdapter = true)
    data class ReferAFriendJson(
        @Json(name = "customerId") val customerId: String?,
        @Json(name = "minimumSubtotal") val minimumSubtotal: Long,
        @Json(name = "savings") val savings: Long
    )

    @FromJson
    fun fromJson(json: ReferAFriendJson): ReferAFriend =
        ReferAFriend(
            customerId = json.customerId,
            minimumSubtotal = json.minimumSubtotal,
            savings = json.savings
        )

    @ToJson
    fun toJson(model: ReferAFriend): ReferAFriendJson =
        ReferAFriendJson(
            customerId = model.customerId,
            minimumSubtotal = model.minimumSubtotal,
            savings = model.savings
        )
}
