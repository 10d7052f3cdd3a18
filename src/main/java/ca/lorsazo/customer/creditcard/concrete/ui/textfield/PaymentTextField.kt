/*
 * Renders a labelled, single-line payment input: a label, an outlined text field and, when the
 * input carries an error, an error message beneath it. The field keeps its own TextFieldValue
 * state and filters each edit with a numeric clean-up and a length range. It reports only accepted
 * text to the caller through onValueChange. The caller's InputWrapper supplies the starting text,
 * the optional leading icon and the error resource, and the preview shows the field in its error
 * state with an icon.
 */
package ca.lorsazo.customer.creditcard.concrete.ui.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.concrete.creditcard.R
import ca.lorsazo.customer.creditcard.api.model.InputWrapper
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews

import com.privomex.pie.theme.JetTheme

/**
 * Preview of a card-number field holding "567890", with an error message and a payment icon,
 * inside JetTheme.
 */
@ComposePreviews
@Composable
fun CustomTextFieldPreview() {
    // Preview callbacks do nothing.
    fun mock(value: String? = null) {}

    JetTheme {
        PaymentTextField(
            modifier = Modifier.fillMaxWidth(),
            inputWrapper = InputWrapper(
                value = "567890",
                errorId = R.string.invalid_card_number,
                iconResID = ca.lorsazo.customer.core_android.R.drawable.ic_payment_visa
            ),
            labelResId = R.string.credit_card_number,
            visualTransformation = VisualTransformation.None,
            onValueChange = ::mock,
            onImeKeyAction = ::mock
        )
    }
}

/**
 * minLength and maxLength bound the length of the text after the numeric clean-up, and
 * keyboardOptions decides whether that clean-up runs at all; placeHolder is shown only while the
 * field is empty.
 */
@Composable
fun PaymentTextField(
    modifier: Modifier,
    inputWrapper: InputWrapper,
    labelResId: Int,
    keyboardOptions: KeyboardOptions = remember { KeyboardOptions.Default },
    visualTransformation: VisualTransformation = remember { VisualTransformation.None },
    onValueChange: (String) -> Unit,
    onImeKeyAction: () -> Unit,
    placeHolder: String = "",
    minLength: Int = 0,
    maxLength: Int = Int.MAX_VALUE,
    isEnabled: Boolean = true
) {
    // Remembered without keys, so inputWrapper.value seeds the text only on first composition,
    // with the cursor placed at its end; after that, the shown text changes only through edits
    // accepted below.
    val fieldValue =
        remember {
            mutableStateOf(
                TextFieldValue(
                    text = inputWrapper.value,
                    selection = TextRange(inputWrapper.value.length, inputWrapper.value.length)
                )
            )
        }

    Column {
        // The caller's modifier is applied to both this label and the text field.
        Text(
            text = stringResource(id = labelResId),
            modifier = modifier.fillMaxWidth(),
            color = JetTheme.colors.contentDefault,
            textAlign = TextAlign.Start,
            style = JetTheme.typography.interactiveS
        )

        OutlinedTextField(
            value = fieldValue.value,
            onValueChange = remember(keyboardOptions, minLength, maxLength, onValueChange) {
                { newText: TextFieldValue ->
                    var customText = newText.text
                    // Numeric input drops surrounding blanks and a trailing separator.
                    if(keyboardOptions.keyboardType == KeyboardType.Number) {
                        // Only a Number keyboard triggers this clean-up; other keyboard types pass
                        // the raw text straight to the length check.
                        customText = customText.trim()
                        // Example: " 12." is trimmed to "12." and then becomes "12"; only one
                        // trailing separator is removed, so "12.." becomes "12.".
                        if (customText.isNotBlank() && listOf(
                                            '-', ',', '.'
                                        ).contains(
                                            customText.last()
                                        )
                        ) {
                            customText =
                                customText.dropLast(1)
                        }
                    }
                    // Both bounds are inclusive. An edit outside them is ignored entirely:
                    // fieldValue keeps the old text and onValueChange is not called. For example,
                    // with minLength 3, deleting from "123" to "12" is refused. The default range
                    // of 0 to Int.MAX_VALUE accepts every edit.
                    if (customText.length >= minLength && customText.length <= maxLength) {
                        // The field shows the cleaned text rather than the raw keystrokes, and the
                        // caller receives the same string.
                        fieldValue.value = TextFieldValue(customText, newText.selection, newText.composition)
                        onValueChange(customText)
                    }
                }
            },
            modifier = modifier.padding(vertical = JetTheme.spacings.spacingA.dp),
            textStyle = JetTheme.typography.bodyL,
            placeholder = { Text(text = placeHolder) },
            enabled = isEnabled,
            leadingIcon = inputWrapper.iconResID?.let {
                    // This is built only when iconResID is non-null, so a null id leaves the field
                    // without a leading icon; Color.Unspecified draws the drawable in its own
                    // colors.
                    @Composable {
                        Icon(
                            modifier = Modifier.size(21.dp),
                            painter = painterResource(
                                it
                            ),
                            contentDescription = "Payment Method Icon",
                            tint = Color.Unspecified
                        )
                    }
            },
            isError = inputWrapper.errorId!=null,
            keyboardOptions = keyboardOptions,
            keyboardActions = remember(onImeKeyAction) {
                // Every IME action calls onImeKeyAction. This is rebuilt when the callback changes,
                // so the current callback is the one that runs.
                KeyboardActions(onAny = {
                    onImeKeyAction()
                })
            },
            visualTransformation = visualTransformation,
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = JetTheme.colors.contentDefault,
                cursorColor = JetTheme.colors.contentDefault,
                focusedBorderColor = JetTheme.colors.interactiveForm,
                unfocusedBorderColor = JetTheme.colors.interactiveForm,
                placeholderColor = JetTheme.colors.contentDefault
            ),
            shape = RoundedCornerShape(JetTheme.spacings.spacingB.dp)
        )

        // errorId drives both isError on the field and this message; without an error, nothing is
        // laid out below the field.
        if (inputWrapper.errorId != null) {
            Text(
                text = inputWrapper.errorId?.let { stringResource(id = it) } ?: "",
                modifier = Modifier.padding(start = JetTheme.spacings.spacingD.dp),
                color = MaterialTheme.colors.error,
                style = JetTheme.typography.bodyS
            )
        }
    }
}
