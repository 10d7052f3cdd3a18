/*
 * Shows a labelled single-line outlined field for entering a cost code and reports each entry to
 * the caller through onChange. The typed text lives in remembered state inside the composable, so
 * the caller never sees keystrokes, only committed values. Pressing Done, or losing focus while
 * text is present, goes through commitChange, which passes the text on and then empties the field.
 * A preview renders the field in the light theme with a logging callback.
 */
package ca.lorsazo.customer.skippay.concrete.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign

import ca.lorsazo.customer.skippay.concrete.R
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews

import com.privomex.pie.theme.JetSpacings
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetTypography

@Composable
fun CostCodeEditText(
    onChange: ((String))->Unit
) {
    // Starts empty and is kept across recompositions. It is the only copy of the typed text and is
    // shared by the value binding, the focus handler and the Done action.
    val inputText = remember {
        mutableStateOf("")
    }
    val focusRequester = remember { FocusRequester() }

    // Stacks the label above the field, with both aligned to the start edge.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label's top padding uses spacingB, while the field below adds its own spacingA gap.
        Text(
            text = stringResource(R.string.cost_code_label) ,
            color = LocalJetColors.current.contentDefault,
            style = LocalJetTypography.current.interactiveXs,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(top = JetSpacings.spacingB.dp),
        )
        // For example, typing "A12" and tapping elsewhere calls onChange("A12") and leaves the
        // field blank. Pressing Done on an empty field instead calls onChange with an empty
        // string, since that path has no emptiness check.
        OutlinedTextField(
            value = inputText.value,
            onValueChange = { newValue ->
                inputText.value = newValue
            },

            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Commit the entered value once the field loses focus
                    if (!it.isFocused && inputText.value.isNotEmpty()) {
                        // This runs only when there is text, so an unfocused empty field does not
                        // pass an empty string to onChange.
                        commitChange(inputText, onChange)
                    }
                }
                .padding(top = JetSpacings.spacingA.dp) ,
            placeholder = {
                Text(
                    text = stringResource(id = R.string.cost_code_placeholder),
                    color = LocalJetColors.current.contentDefault,
                    style = LocalJetTypography.current.bodyS
                )
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = remember {
                // Done commits and clears the text but leaves focus on the field; a later loss
                // of focus finds the text empty and does not commit again.
                KeyboardActions(onDone = {
                    commitChange(inputText, onChange)
                })
            },
            singleLine = true,
            shape = RoundedCornerShape(JetSpacings.spacingD.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = LocalJetColors.current.contentDefault,
                disabledTextColor = LocalJetColors.current.contentDefault,
                cursorColor = colorResource(ca.lorsazo.customer.uikit.R.color.blue_30),
                focusedBorderColor = LocalJetColors.current.interactiveForm,
                unfocusedBorderColor = LocalJetColors.current.contentDefault
            )
        )
    }
}

/**
 * Takes no parameters so preview tooling can render it directly.
 */
@ComposePreviews
@Composable
fun CostCodeEditTextPreview() {
    JetTheme(darkTheme = false) {
        // The callback ignores the value it receives and only prints a fixed message.
        CostCodeEditText(onChange = {
            println("New Value Added!")
        }
        )
    }

}

// Passes the current text to the callback and clears the field
fun commitChange(text: MutableState<String>, onChange: (String) -> Unit) {
    // The callback must run before the reset below, because swapping the two lines would hand
    // onChange an empty string.
    onChange(text.value)
    text.value = ""
}
