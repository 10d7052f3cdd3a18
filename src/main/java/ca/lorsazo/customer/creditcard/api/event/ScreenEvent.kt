package ca.lorsazo.customer.creditcard.api.event

import androidx.compose.ui.focus.FocusDirection

/**
 * One-off requests from the card form's model to its composable: focus and keyboard changes.
 */
sealed class ScreenEvent {
    data class RequestFocus(val textFieldKey: FocusedTextFieldKey) : ScreenEvent()
    data class MoveFocus(val direction: FocusDirection = FocusDirection.Down) : ScreenEvent()
    object ClearFocus : ScreenEvent()
    data class UpdateKeyboard(val show: Boolean) : ScreenEvent()
}
