/*
 * Declares binding operations for a TextInputLayout: an optional error-text stream and a hint
 * stream.
 */
package ca.lorsazo.customer.extras.databinding

import arrow.core.Option

import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Observable

interface TextInputLayoutBindingAdapter {

    fun setError(view: TextInputLayout, text: Observable<Option<String>>)
    fun setHint(view: TextInputLayout, hint: Observable<String>)

}
