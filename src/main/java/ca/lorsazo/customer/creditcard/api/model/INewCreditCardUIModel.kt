/*
 * Contract for the new-card form's state holder. The UI sends each field's text through the
 * on...Entered methods, and focus changes and keyboard actions through the other callbacks. It
 * reads back the per-field InputWrapper flows and the loader, disable and button states.
 * areInputsValid reports overall validity, and cardDetailsState carries assembled CardDetails or
 * null.
 */
package ca.lorsazo.customer.creditcard.api.model

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText

import ca.lorsazo.customer.creditcard.api.event.FocusedTextFieldKey
import ca.lorsazo.customer.creditcard.api.event.ScreenEvent
import ca.lorsazo.customer.creditcard.api.event.UserInputEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Arguments:
 * @see hideLoader() - to hide the loading spinner
 * @see clearSavedState() - to clear the inputs
 * @param disableFormState - to disable the inputs until data is processed
 * @param manageAddAndLinkButtonState - to manage the button enable/disable state
 */
interface INewCreditCardUIModel {
    val events: Flow<ScreenEvent>
    val loadingState: State<Boolean>
    val disableFormState: State<Boolean>
    /**
     * Nullable, so the button can be left unset as well as enabled or disabled.
     */
    val addAndLinkButtonState: State<Boolean?>
    val areInputsValid: StateFlow<Boolean>
    /**
     * A SharedFlow has no required current value, so details arrive only when emitted, and null
     * can be emitted too.
     */
    val cardDetailsState: SharedFlow<CardDetails?>
    val cvv: StateFlow<InputWrapper>
    val creditCardNumber: StateFlow<InputWrapper>
    val expiryDate: StateFlow<InputWrapper>
    val postalCode: StateFlow<InputWrapper>

    /**
     * Each max length caps how many characters its field accepts.
     */
    val creditCardMaxLength: Int
    val cvvMaxLength: Int
    val dateMaxLength: Int
    val postalCodeMaxLength: Int

    fun buildCardDetails()
    fun disableFormData(state: Boolean)
    fun hideLoader()
    fun clearSavedState()
    fun manageAddAndLinkButtonState(visibility: Boolean)
    fun onCardNumberEntered(input: String)
    fun onCVVEntered(input: String)
    fun onExpiryDateEntered(input: String)
    fun onPostalCodeEntered(input: String)
    fun onTextFieldFocusChanged(key: FocusedTextFieldKey, isFocused: Boolean)
    /**
     * Returns Compose TransformedText, so the displayed formatting can differ from the stored
     * digits while the cursor mapping still lines up.
     */
    fun getTransformedCardNumber(cardNumber: AnnotatedString): TransformedText
    fun getTransformedDate(date: AnnotatedString): TransformedText
    fun onCVVImeActionClick()
    fun onExpiryDateImeActionClick()
    fun onPostalCodeImeActionClick()
}
