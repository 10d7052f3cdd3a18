/*
 * Lists the two choices the delete-account dialog emits on its result stream.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

enum class DialogDeleteAccountEvent {
    DELETE_CLICKED,
    DISMISS_CLICKED
}
