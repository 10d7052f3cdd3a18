/*
 * Serializable refer-a-friend cart data; toModel copies each field unchanged into ReferAFriend.
 */
package common.feature.cart.json

import common.model.ReferAFriend
import kotlinx.serialization.Serializable

@Serializable
data class ReferAFriendJson(
    var customerId: String,
    var minimumSubtotal: Long,
    var savings: Long,
) {
    fun toModel() = ReferAFriend(customerId, minimumSubtotal, savings)
}
