/*
 * Holds the state and logic behind a new credit card form, keeping each field's InputWrapper in a
 * SavedStateHandle and reading it back as a StateFlow. Typed text enters through the onXxxEntered
 * methods into a conflated channel. One coroutine stores the text at once and then, after 350 ms
 * without newer input, writes the validator's error for the latest text. buildCardDetails checks
 * all four fields together and either notifies the listener and emits a CardDetails, or writes
 * every field's error back. One-off UI actions such as clearing focus, hiding the keyboard or
 * moving focus go out through a rendezvous channel that is exposed as events.
 */
package ca.lorsazo.customer.creditcard.concrete.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.lifecycle.SavedStateHandle

import ca.lorsazo.customer.core_android.extras.CreditCardType
import ca.lorsazo.customer.creditcard.api.IOnAddLinkClickListener
import ca.lorsazo.customer.creditcard.api.event.FocusedTextFieldKey
import ca.lorsazo.customer.creditcard.api.event.InputErrors
import ca.lorsazo.customer.creditcard.api.event.ScreenEvent
import ca.lorsazo.customer.creditcard.api.event.UserInputEvent
import ca.lorsazo.customer.creditcard.api.model.CardDetails
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel
import ca.lorsazo.customer.creditcard.api.model.InputWrapper
import ca.lorsazo.customer.creditcard.concrete.ui.formaters.FormatAmexCard
import ca.lorsazo.customer.creditcard.concrete.ui.formaters.FormatDate
import ca.lorsazo.customer.creditcard.concrete.ui.formaters.FormatDinnersClubCard
import ca.lorsazo.customer.creditcard.concrete.ui.formaters.FormatOtherCards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Every coroutine here is launched in coroutineScope, including the input collector started from
 * init, so cancelling that scope stops validation and submission.
 */
class NewCreditCardUIModel(
    private val coroutineScope: CoroutineScope,
    private val handle: SavedStateHandle,
    private val onAddLinkClickListener: IOnAddLinkClickListener
) : INewCreditCardUIModel {

    companion object {
        /**
         * The handle key for the focused field; each field's own wrapper is stored under its
         * FocusedTextFieldKey.value instead.
         */
        const val FOCUSED_TEXT_FIELD_KEY = "focusedTextField"
    }

    /**
     * With RENDEZVOUS, send suspends until a collector of events takes the item, and trySend
     * delivers only if a collector is already waiting.
     */
    private val eventChannel = Channel<ScreenEvent>(Channel.RENDEZVOUS)

    /**
     * A mirror of the value saved under FOCUSED_TEXT_FIELD_KEY; setFocusedTextField updates both
     * together.
     */
    private var focusedTextField: FocusedTextFieldKey
    private val loading = mutableStateOf(false)
    private val cardDetailsData = MutableSharedFlow<CardDetails>()
    private val addAndLinkButton = mutableStateOf(true)
    private val disableForm = mutableStateOf(false)
    override val creditCardMaxLength get() = 19
    override val postalCodeMaxLength get() = 10
    override val cvvMaxLength get() = 4
    /**
     * Six characters fit two month digits and four year digits, which buildCardDetails splits with
     * substring(0..1) and takeLast(4).
     */
    override val dateMaxLength get() = 6


    /**
     * CONFLATED makes trySend succeed at once, and a newer event replaces one not yet taken, so
     * only the latest text is sure to be processed.
     */
    private val inputEvents = Channel<UserInputEvent>(Channel.CONFLATED)

    init {
        // On first creation nothing is saved, so the default CREDIT_CARD_NUMBER applies, which is
        // not NONE, and the clear below runs on a fresh screen too.
        focusedTextField = handle[FOCUSED_TEXT_FIELD_KEY] ?: FocusedTextFieldKey.CREDIT_CARD_NUMBER
        // The collector must be running before the entry methods are used; the conflated channel
        // holds one pending event until then.
        observeUserInputEvents()
        if (focusedTextField != FocusedTextFieldKey.NONE) {
            coroutineScope.launch(Dispatchers.Default) {
                // This suspends on the rendezvous channel until the screen collects events, so
                // focus is marked NONE only after the UI has taken both actions.
                clearFocusAndHideKeyboard()
            }
        }
    }

    // Clears the focus and hides the keyboard, so that the user focuses
    // a text field again on their own; no text field counts as focused afterwards.
    private suspend fun clearFocusAndHideKeyboard() {
        eventChannel.send(ScreenEvent.ClearFocus)
        eventChannel.send(ScreenEvent.UpdateKeyboard(false))
        setFocusedTextField(FocusedTextFieldKey.NONE)
    }


    /**
     * Works in two stages: onEach stores every text immediately, and the debounced collect sets
     * the error later, so errors do not flicker while the user types.
     */
    private fun observeUserInputEvents() {
        coroutineScope.launch(Dispatchers.Default) {
            inputEvents.receiveAsFlow()
                .onEach { inputEvent ->
                when(inputEvent) {
                    is UserInputEvent.Cvv -> {
                        // The CVV rules depend on the card scheme, so the scheme comes from the
                        // card number already stored, not from the CVV text.
                        val cardScheme = getCardScheme(creditCardNumber.value.value)
                        val cvvError = InputValidator.getCVVErrorResIdOrNull(
                            cvv = inputEvent.input, cardScheme = cardScheme
                        )
                        // Valid input clears any shown error at once; invalid input keeps the
                        // previous errorId until the debounced stage replaces it.
                        if (cvvError == null) {
                            handle[FocusedTextFieldKey.CVV.value] = cvv.value.copy(
                                value = inputEvent.input, errorId = null
                            )
                        } else {
                            handle[FocusedTextFieldKey.CVV.value] = cvv.value.copy(
                                value = inputEvent.input
                            )
                        }
                    }

                    is UserInputEvent.CreditCard -> {
                        val cardScheme = getCardScheme(inputEvent.input)
                        val cardNumberError = InputValidator.getCardNumberErrorResIdOrNull(
                            number = inputEvent.input, cardScheme = cardScheme
                        )

                        if (cardNumberError == null) {
                            // The scheme icon is updated only when the number passes validation;
                            // otherwise the previous iconResID stays.
                            handle[FocusedTextFieldKey.CREDIT_CARD_NUMBER.value] = creditCardNumber.value.copy(
                                value = inputEvent.input, errorId = null,
                                iconResID = getCardScheme(inputEvent.input).resourceId
                            )
                        } else {
                            handle[FocusedTextFieldKey.CREDIT_CARD_NUMBER.value] = creditCardNumber.value.copy(
                                value = inputEvent.input
                            )
                        }

                    }

                    is UserInputEvent.ExpiryDate -> {
                        val expiryDateError = InputValidator.getExpiryDateErrorResIdOrNull(
                            date = inputEvent.input
                        )
                        if (expiryDateError == null) {
                            handle[FocusedTextFieldKey.EXPIRY_DATE.value] = expiryDate.value.copy(
                                value = inputEvent.input, errorId = null
                            )
                        } else {
                            handle[FocusedTextFieldKey.EXPIRY_DATE.value] = expiryDate.value.copy(
                                value = inputEvent.input
                            )
                        }
                    }

                    is UserInputEvent.PostalCode -> {
                        val postalCodeError = InputValidator.getPostalCodeErrorRedIdOrNull(
                            postalCode = inputEvent.input
                        )

                        if (postalCodeError == null) {
                            // The postal code is stored in upper case, but the validator checks
                            // the raw input both here and in the debounced stage.
                            handle[FocusedTextFieldKey.POSTAL_CODE.value] = postalCode.value.copy(
                                value = inputEvent.input.uppercase(), errorId = null
                            )
                        } else {
                            handle[FocusedTextFieldKey.POSTAL_CODE.value] = postalCode.value.copy(
                                value = inputEvent.input.uppercase()
                            )
                        }
                    }
                }
                }
                .debounce(350)
                .collect { event ->
                    when(event) {
                        is UserInputEvent.Cvv -> {
                            // The collector reaches this point only when no newer event follows
                            // within 350 ms. It copies the current wrapper, keeping its text, and
                            // sets errorId to the validator's result, which may be null.
                            val cardScheme = getCardScheme(creditCardNumber.value.value)
                            handle[FocusedTextFieldKey.CVV.value] = cvv.value.copy(
                                errorId = InputValidator.getCVVErrorResIdOrNull(
                                    cvv = event.input, cardScheme = cardScheme
                                )
                            )
                        }

                        is UserInputEvent.CreditCard -> {
                            val cardScheme = getCardScheme(event.input)
                            handle[FocusedTextFieldKey.CREDIT_CARD_NUMBER.value] = creditCardNumber.value.copy(
                                errorId = InputValidator.getCardNumberErrorResIdOrNull(
                                    number = event.input, cardScheme = cardScheme
                                )
                            )
                        }

                        is UserInputEvent.ExpiryDate -> {
                            handle[FocusedTextFieldKey.EXPIRY_DATE.value] = expiryDate.value.copy(
                                errorId = InputValidator.getExpiryDateErrorResIdOrNull(
                                    date = event.input
                                )
                            )
                        }

                        is UserInputEvent.PostalCode -> {
                            handle[FocusedTextFieldKey.POSTAL_CODE.value] = postalCode.value.copy(
                                errorId = InputValidator.getPostalCodeErrorRedIdOrNull(
                                    postalCode = event.input
                                )
                            )
                        }
                    }
                }
        }
    }

    override fun disableFormData(state: Boolean) {
        disableForm.value = state
    }

    /**
     * Compose state that the screen reads to enable or disable the form, set through
     * disableFormData.
     */
    override val disableFormState get() = disableForm

    /**
     * Each read of this getter builds a new combine and stateIn in coroutineScope. The value
     * starts as false and stays active for 5 s after the last subscriber leaves. The postal code
     * may be empty, since only its errorId is checked.
     */
    override val areInputsValid: StateFlow<Boolean> get() = combine(
        cvv,
        creditCardNumber,
        expiryDate,
        postalCode
    ) { cvv, creditCardNumber, expiryDate, postalCode ->
        cvv.value.isNotEmpty() && cvv.errorId == null &&
                creditCardNumber.value.isNotEmpty() && creditCardNumber.errorId == null &&
                expiryDate.value.isNotEmpty() && expiryDate.errorId == null &&
                postalCode.errorId == null
    }.stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )

    /**
     * Keeps the field and the saved handle value in step, so that init can restore the focus state
     * after process recreation.
     */
    private fun setFocusedTextField(value: FocusedTextFieldKey) {
        focusedTextField = value
        handle[FOCUSED_TEXT_FIELD_KEY] = value
    }

    override fun buildCardDetails() {
        coroutineScope.launch(Dispatchers.Default) {
            // Stays true on success until hideLoader is called; on failure displayInputErrors
            // resets it.
            loading.value = true
            // Validates the stored values again rather than relying on debounced errors, which may
            // lag behind the latest text.
            val errors = getInputErrorsOrNull(
                cvv = cvv.value.value,
                creditCard = creditCardNumber.value.value,
                expiryDate = expiryDate.value.value,
                postalCode = postalCode.value.value,
            )

            if (errors == null) {
                clearFocusAndHideKeyboard()
                val expiryDate = expiryDate.value.value
                val cardDetails = CardDetails(
                    cardNumber = creditCardNumber.value.value.fold(StringBuilder()) { stringBuilder, currentChar ->
                        if (currentChar.isDigit()) {
                            stringBuilder.append(currentChar)
                        }
                        stringBuilder
                    }.toString(),
                    expiryMonth = expiryDate.substring(0..1),
                    expiryYear = expiryDate.takeLast(4),
                    cvv = cvv.value.value.toInt(),
                    postCode = postalCode.value.value
                )
                // The listener is called before the emit. Because cardDetailsData has no replay or
                // buffer, the emit reaches only collectors that are active at that moment.
                onAddLinkClickListener.onAddButtonClicked(cardDetails = cardDetails)
                cardDetailsData.emit(cardDetails)
            } else {
                displayInputErrors(errors)
            }
        }
    }

    override val cardDetailsState get() = cardDetailsData

    override val addAndLinkButtonState get() = addAndLinkButton

    override fun manageAddAndLinkButtonState(visibility: Boolean) {
        addAndLinkButton.value = visibility
    }

    /**
     * Removes every saved key, including the focused field key, not only the four field wrappers.
     */
    override fun clearSavedState() {
        handle.keys().forEach {
            handle.remove<Any>(it)
        }
    }

    override fun onCVVImeActionClick() {
        // After the CVV field, focus moves to the right; the expiry date and postal code handlers
        // use MoveFocus's default direction.
        eventChannel.trySend(ScreenEvent.MoveFocus(FocusDirection.Right))
    }

    override fun onExpiryDateImeActionClick() {
        eventChannel.trySend(ScreenEvent.MoveFocus())
    }

    override fun onPostalCodeImeActionClick() {
        eventChannel.trySend(ScreenEvent.MoveFocus())
    }

    /**
     * Each access calls getStateFlow again with the same key, so every read returns a flow backed
     * by the same saved entry, which starts as an empty InputWrapper.
     */
    override val cvv get() = handle.getStateFlow(
        FocusedTextFieldKey.CVV.value,
        InputWrapper()
    )

    override val expiryDate get() = handle.getStateFlow(
        FocusedTextFieldKey.EXPIRY_DATE.value,
        InputWrapper()
    )

    override val postalCode get() = handle.getStateFlow(
        FocusedTextFieldKey.POSTAL_CODE.value,
        InputWrapper()
    )

    override fun hideLoader() {
        loading.value = false
    }

    override val loadingState get() = loading

    override val events: Flow<ScreenEvent> get() = eventChannel.receiveAsFlow()

    private fun getCardScheme(cardNumber: String): CreditCardType {
        return CreditCardType.fromNumber(cardNumber)
    }

    /**
     * The formatter is chosen on every call from the text's scheme: AMEX and DINERS have their
     * own, and every other scheme uses FormatOtherCards.
     */
    override fun getTransformedCardNumber(cardNumber: AnnotatedString): TransformedText {
        val cardScheme = getCardScheme(cardNumber.text)
        return when (cardScheme) {
            CreditCardType.AMEX -> FormatAmexCard().invoke(cardNumber)
            CreditCardType.DINERS -> FormatDinnersClubCard().invoke(cardNumber)
            else -> FormatOtherCards().invoke(cardNumber)
        }
    }

    override fun getTransformedDate(date: AnnotatedString): TransformedText {
        return FormatDate().invoke(date)
    }

    override val creditCardNumber get() = handle.getStateFlow(
        FocusedTextFieldKey.CREDIT_CARD_NUMBER.value,
        InputWrapper()
    )


    override fun onCVVEntered(input: String) {
        // The channel is conflated, so this send does not block the caller.
        inputEvents.trySend(UserInputEvent.Cvv(input))
    }

    override fun onCardNumberEntered(input: String) {
        inputEvents.trySend(UserInputEvent.CreditCard(input))
    }

    override fun onExpiryDateEntered(input: String) {
        inputEvents.trySend(UserInputEvent.ExpiryDate(input))
    }

    override fun onPostalCodeEntered(input: String) {
        inputEvents.trySend(UserInputEvent.PostalCode(input))
    }

    override fun onTextFieldFocusChanged(key: FocusedTextFieldKey, isFocused: Boolean) {
        // Losing focus stores NONE whichever field lost it, and gaining focus stores that field's
        // key.
        setFocusedTextField(
            if (isFocused) {
                key
            } else {
                FocusedTextFieldKey.NONE
            }
        )
    }

    /**
     * Runs all four validators against the same card scheme. It returns null only when every
     * result is null; otherwise the returned InputErrors carries all four results, including the
     * null ones.
     */
    private fun getInputErrorsOrNull(
        cvv: String,
        creditCard: String,
        expiryDate: String,
        postalCode: String? = null,
    ): InputErrors? {
        val cardScheme = getCardScheme(creditCard)

        val cvvErrorResId = InputValidator.getCVVErrorResIdOrNull(
            cvv = cvv, cardScheme = cardScheme
        )
        val cardNumberErrorResId = InputValidator.getCardNumberErrorResIdOrNull(
            number = creditCard, cardScheme = cardScheme
        )
        val expiryDateErrorResId = InputValidator.getExpiryDateErrorResIdOrNull(
            date = expiryDate
        )
        val postalCodeErrorResId = InputValidator.getPostalCodeErrorRedIdOrNull(
            postalCode = postalCode
        )
        return if (cvvErrorResId != null || cardNumberErrorResId != null || expiryDateErrorResId != null || postalCodeErrorResId != null) {
            InputErrors(
                cvvErrorId = cvvErrorResId,
                cardErrorId = cardNumberErrorResId,
                expiryDateErrorId = expiryDateErrorResId,
                postalCodeErrorId = postalCodeErrorResId,
            )
        } else {
            null
        }
    }

    private fun displayInputErrors(inputErrors: InputErrors) {
        // Each field keeps its text while its errorId is overwritten, so a field that passed has
        // any earlier error cleared.
        handle[FocusedTextFieldKey.CVV.value] = cvv.value.copy(
            errorId = inputErrors.cvvErrorId
        )
        handle[FocusedTextFieldKey.CREDIT_CARD_NUMBER.value] = creditCardNumber.value.copy(
            errorId = inputErrors.cardErrorId
        )
        handle[FocusedTextFieldKey.EXPIRY_DATE.value] = expiryDate.value.copy(
            errorId = inputErrors.expiryDateErrorId
        )
        handle[FocusedTextFieldKey.POSTAL_CODE.value] = postalCode.value.copy(
            errorId = inputErrors.postalCodeErrorId
        )
        loading.value = false
    }
}
