/*
 * Declares bindings for text fields: IME actions, including the done key, go out through
 * consumers, while hint text, background tint and hint colour arrive as observables; hints can
 * target a plain EditText or a TextInputLayout.
 */
package ca.lorsazo.customer.extras.databinding

import android.widget.EditText

import ca.lorsazo.customer.core_android.extras.ImeAction

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface TextInputEditTextBindingAdapter {
    fun performAction(view: TextInputEditText, action: Consumer<ImeAction>)

    fun performActionDone(view: TextInputEditText, action: Consumer<Unit>)

    fun setBackgroundTint(view: EditText, observable: Observable<Int>)

    fun setHint(view: EditText, hint: Observable<String>)

    fun setHint(view: TextInputLayout, hint: Observable<String>)

    fun setTextColorHint(view: EditText, observable: Observable<Int>)
}
