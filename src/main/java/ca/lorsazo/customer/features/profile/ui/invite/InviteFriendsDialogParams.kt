/*
 * Holds the two subtitle strings passed along to show the invite-friends dialog.
 */
package ca.lorsazo.customer.features.profile.ui.invite

data class InviteFriendsDialogParams(val subtitle1: String, val subtitle2: String)
