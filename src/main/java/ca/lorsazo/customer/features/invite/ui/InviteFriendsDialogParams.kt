/*
 * Holds two subtitle strings as one immutable value with structural equality.
 */
package ca.lorsazo.customer.features.invite.ui

data class InviteFriendsDialogParams(
    val subtitle1: String,
    val subtitle2: String
)
