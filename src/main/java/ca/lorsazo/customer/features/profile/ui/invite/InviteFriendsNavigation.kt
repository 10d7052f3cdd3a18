/*
 * Closed set of invite-friends navigation targets; only ShareLink carries data, the message to
 * share.
 */
package ca.lorsazo.customer.features.profile.ui.invite

sealed class InviteFriendsNavigation {

    object Back : InviteFriendsNavigation()

    object YourAccount : InviteFriendsNavigation()

    object RestaurantList : InviteFriendsNavigation()

    data class ShareLink(val message: String) : InviteFriendsNavigation()
}
