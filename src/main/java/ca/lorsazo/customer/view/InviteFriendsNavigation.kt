/*
 * Sealed set of invite-friends navigation targets; only ShareLink carries data, the message.
 */
package ca.lorsazo.customer.view

sealed class InviteFriendsNavigation {
    data class ShareLink(val message: String) : InviteFriendsNavigation()
    object Back : InviteFriendsNavigation()
    object RestaurantList : InviteFriendsNavigation()
    object YourAccount : InviteFriendsNavigation()
}
