/*
 * Text watcher that reformats a phone field as the user types: after each change it keeps only
 * digits, formats them with PhoneNumberUtilities and writes the result back into the layout's
 * EditText.
 */
package com.lorsazo.android.utilities.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class PhoneNumberTextAdapter implements TextWatcher {
    private String prevValue = "";
    private final TextInputLayout layout;

    public PhoneNumberTextAdapter(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Avoid infinite loop
        if (!prevValue.equals(editable.toString())) {
            // Filter for numbers only
            String number = PhoneNumberUtilities.removeNonNumberCharacters(editable.toString());
            // Format phone number
            prevValue = PhoneNumberUtilities.formatPhoneNumber(number);
            // Update editText
            EditText editText = layout.getEditText();
            if (editText != null) {
                // If this watcher is attached to the same field, the re-entry this causes stops at
                // once because the text now equals prevValue; typing "4165" shows "(416) 5".
                editText.setText(prevValue);
                // Keeps the cursor at the end after the text is replaced.
                editText.setSelection(editText.getText().length());
            }
        }
    }
}
