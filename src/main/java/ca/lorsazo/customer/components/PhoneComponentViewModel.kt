/*
 * Base for phone view models, adding to the component contract a text relay, IME and focus
 * consumers, and an error-text stream.
 */
package ca.lorsazo.customer.components

import arrow.core.Option

import ca.lorsazo.customer.view.DisposableViewModel

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class PhoneComponentViewModel : DisposableViewModel(), PhoneComponent, KeyboardActionAwareViewModel {

    abstract val text: Relay<String>
    abstract override val imeActionPressed: Consumer<ImeAction>
    abstract val focusChanged: Consumer<Boolean>

    abstract val errorText: Observable<Option<String>>
}
