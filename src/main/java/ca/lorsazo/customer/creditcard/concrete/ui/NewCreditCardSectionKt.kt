/*
 * Renders a credit card entry form in Jetpack Compose that is driven entirely by an
 * INewCreditCardUIModel. The model's flows supply each field's current input, and its Compose
 * states supply the loading, button-visibility and form-disabled flags. Every edit, focus change
 * and keyboard action is sent back to a model method. A separate event stream from the model
 * carries focus and keyboard commands, which a LaunchedEffect collects while the lifecycle is at
 * least STARTED and applies to a FocusRequester, the FocusManager or the software keyboard. Fields
 * run card number, then expiry date and CVV side by side, then postal code, followed by an
 * optional add-and-link button that submits through buildCardDetails.
 */
package ca.lorsazo.customer.creditcard.concrete.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import ca.lorsazo.customer.creditcard.api.event.FocusedTextFieldKey
import ca.lorsazo.customer.creditcard.api.event.ScreenEvent
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel
import ca.lorsazo.customer.creditcard.concrete.ui.textfield.PaymentTextField
import ca.lorsazo.customer.uikit.pie.compose.HorizontalSpacer
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes
import ca.lorsazo.customer.concrete.creditcard.R
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings
import kotlinx.coroutines.flow.Flow

@Composable
public fun NewCreditCardSection(uiModel: INewCreditCardUIModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val screenEventChannel = uiModel.events
    // The wrapped flow is remembered, keyed on the events source and lifecycle owner, so
    // recomposition does not wrap it again. flowWithLifecycle cancels upstream collection when the
    // lifecycle drops below STARTED and restarts it on reaching STARTED again.
    val event: Flow<ScreenEvent> = remember(screenEventChannel, lifecycleOwner) {
        uiModel.events.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }
    val cvv = uiModel.cvv.collectAsStateWithLifecycle()
    val expiryDate = uiModel.expiryDate.collectAsStateWithLifecycle()
    val cardNumber = uiModel.creditCardNumber.collectAsStateWithLifecycle()
    val postalCode = uiModel.postalCode.collectAsStateWithLifecycle()
    val areInputValid = uiModel.areInputsValid.collectAsStateWithLifecycle()
    // These read Compose State values directly, so any change to them recomposes this function;
    // unlike the flows above, they are not gated by the lifecycle.
    val isLoading = uiModel.loadingState.value
    val isAddAndLinkButtonEnabled = uiModel.addAndLinkButtonState.value
    val isFormDisabled = uiModel.disableFormState.value
    // The card number and postal code fields share this requester.
    val creditCardFocusRequester = remember { FocusRequester() }
    // Each requester is remembered so the same instance stays attached to its field across
    // recompositions and can be targeted from the event collector.
    val cvvFocusRequester = remember { FocusRequester() }
    val expiryDateFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, this effect starts once when the section enters composition and is not
    // restarted if `event` is later rebuilt for a new lifecycle owner.
    LaunchedEffect(Unit) {
        event.collect { screenEvent ->
            when (screenEvent) {
                is ScreenEvent.RequestFocus -> {
                    // Only CVV, card number and expiry date have requesters mapped here; any other
                    // key, such as POSTAL_CODE, is ignored.
                    when (screenEvent.textFieldKey) {
                        FocusedTextFieldKey.CVV -> cvvFocusRequester.requestFocus()
                        FocusedTextFieldKey.CREDIT_CARD_NUMBER -> creditCardFocusRequester.requestFocus()
                        FocusedTextFieldKey.EXPIRY_DATE -> expiryDateFocusRequester.requestFocus()
                        else -> {}
                    }
                }
                is ScreenEvent.MoveFocus -> focusManager.moveFocus(screenEvent.direction)
                is ScreenEvent.ClearFocus -> focusManager.clearFocus()
                is ScreenEvent.UpdateKeyboard -> if (screenEvent.show) {
                    // keyboardController can be null when no software keyboard controller is
                    // provided, in which case show and hide do nothing.
                    keyboardController?.show()
                } else {
                    keyboardController?.hide()
                }
                else -> {}
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Remembering the options keeps one instance across recompositions instead of
            // allocating a new one on each pass.
            val keyboardOptions = remember {
                KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
            }
            PaymentTextField(
                modifier = Modifier.fillMaxWidth().focusRequester(creditCardFocusRequester).onFocusChanged {
                    // Gaining and losing focus are both reported, with the field key, so the model
                    // can track which field is active.
                    uiModel.onTextFieldFocusChanged(FocusedTextFieldKey.CREDIT_CARD_NUMBER, it.isFocused)
                },
                inputWrapper = cardNumber.value,
                labelResId = R.string.credit_card_number,
                keyboardOptions = keyboardOptions,
                visualTransformation = VisualTransformation(uiModel::getTransformedCardNumber),
                onValueChange = uiModel::onCardNumberEntered,
                onImeKeyAction = uiModel::onExpiryDateImeActionClick,
                maxLength = uiModel.creditCardMaxLength,
                isEnabled = !isFormDisabled,
            )
            VerticalSpacer(LocalJetSpacings.current.spacingD.dp)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                val textFieldOptions = remember {
                    KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
                }
                PaymentTextField(
                    modifier = Modifier.fillMaxWidth(0.5f).focusRequester(expiryDateFocusRequester).onFocusChanged {
                        uiModel.onTextFieldFocusChanged(FocusedTextFieldKey.EXPIRY_DATE, it.isFocused)
                    },
                    inputWrapper = expiryDate.value,
                    labelResId = R.string.expiry_date,
                    keyboardOptions = textFieldOptions,
                    visualTransformation = VisualTransformation(uiModel::getTransformedDate),
                    onValueChange = uiModel::onExpiryDateEntered,
                    onImeKeyAction = uiModel::onCVVImeActionClick,
                    placeHolder = "MM/YYYY",
                    maxLength = uiModel.dateMaxLength,
                    isEnabled = !isFormDisabled,
                )
                HorizontalSpacer(LocalJetSpacings.current.spacingB.dp)
                val cvvKeyboardOptions = remember {
                    KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
                }
                PaymentTextField(
                    modifier = Modifier.focusRequester(cvvFocusRequester).onFocusChanged {
                        uiModel.onTextFieldFocusChanged(FocusedTextFieldKey.CVV, it.isFocused)
                    },
                    inputWrapper = cvv.value,
                    labelResId = R.string.cvv,
                    keyboardOptions = cvvKeyboardOptions,
                    onValueChange = uiModel::onCVVEntered,
                    onImeKeyAction = uiModel::onPostalCodeImeActionClick,
                    maxLength = uiModel.cvvMaxLength,
                    isEnabled = !isFormDisabled,
                )
            }
            VerticalSpacer(LocalJetSpacings.current.spacingD.dp)
            // Character capitalization asks the keyboard for upper-case letters, and the Text
            // keyboard type allows letters, unlike the numeric fields above. Done marks this as
            // the last field in the chain.
            val postalCodeKeyboardOptions = remember {
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                )
            }
            val postalCodeInput = postalCode.value
            // The upper-cased value is computed but not used; the field gets the raw input.
            postalCodeInput.value.uppercase()
            PaymentTextField(
                modifier = Modifier.fillMaxWidth().focusRequester(creditCardFocusRequester).onFocusChanged {
                    uiModel.onTextFieldFocusChanged(FocusedTextFieldKey.POSTAL_CODE, it.isFocused)
                },
                inputWrapper = postalCodeInput,
                labelResId = R.string.postal_code,
                keyboardOptions = postalCodeKeyboardOptions,
                onValueChange = uiModel::onPostalCodeEntered,
                onImeKeyAction = uiModel::buildCardDetails,
                maxLength = uiModel.postalCodeMaxLength,
                isEnabled = !isFormDisabled,
            )
            // The explicit comparison with true hides the spacer and button for any other value.
            if (isAddAndLinkButtonEnabled == true) {
                VerticalSpacer(LocalJetSpacings.current.spacingD.dp)
                // The label is read through the Context on each recomposition rather than through
                // a Compose resource helper.
                val string = context.getString(R.string.add_and_link_card)
                ComposePieButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = PIEButtonType.PRIMARY,
                    text = string,
                    buttonEnabled = if (!isFormDisabled) areInputValid.value else false,
                    showProgress = isLoading,
                    attributes = PieButtonAttributes.Medium,
                    paddingValues = PaddingValues(
                        top = LocalJetSpacings.current.spacingD.dp,
                        bottom = LocalJetSpacings.current.spacingA.dp,
                    ),
                    onClickParams = { uiModel.buildCardDetails() },
                )
            }
        }
    }
}

@ModePreviews
@Composable
public fun NewCreditCardSectionPreview() {
    JetTheme {
    }
}
