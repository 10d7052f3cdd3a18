/*
 * Closed set of destinations the invite-friends screen can request; only ShareLink carries data, a
 * message.
 */
package ca.lorsazo.customer.features.invite.ui

sealed class InviteFriendsNavigation {

    object Back : InviteFriendsNavigation()

    object RestaurantList : InviteFriendsNavigation()

    object YourAccount : InviteFriendsNavigation()

    data class ShareLink(val message: String) : InviteFriendsNavigation()

}
