/*
 * Carries two subtitle strings, emitted through InviteFriendsViewModel.showInviteFriendsDialog.
 */
package ca.lorsazo.customer.view

data class InviteFriendsDialogParams(
    val subtitle1: String,
    val subtitle2: String
)
