/*
 * Implements TextInputLayoutBindingAdapter by subscribing to each stream and writing every value
 * onto the layout. Each subscription is passed to disposeOnDestroy on the constructor's lifecycle.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.lifecycle.Lifecycle

import arrow.core.Option

import ca.lorsazo.customer.reactive.orEmpty

import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Observable

internal class TextInputLayoutBindingAdapterImpl(private val lifecycle: Lifecycle) : TextInputLayoutBindingAdapter {

    override fun setError(view: TextInputLayout, text: Observable<Option<String>>) {
        lifecycle.disposeOnDestroy(text
            .subscribe {
                // The Option is flattened with orEmpty. Error display is enabled only for a
                // non-empty result, so a zero-length message turns it off again.
                val errorMessage = it.orEmpty()
                view.error = errorMessage
                view.isErrorEnabled = errorMessage.length > 0
            })
    }

    override fun setHint(view: TextInputLayout, hint: Observable<String>) {
        lifecycle.disposeOnDestroy(hint.subscribe(view::setHint))
    }
}
