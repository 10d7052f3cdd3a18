/*
 * Extends the phone contract with the pieces the layout binds to: the displayed text relay,
 * optional error text and a sink for focus changes.
 */
package ca.lorsazo.customer.components.phone

import arrow.core.Option
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.core_android.extras.KeyboardActionAwareViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class PhoneComponentViewModel : DisposableViewModel(), PhoneComponent, KeyboardActionAwareViewModel {
    abstract val errorText: Observable<Option<String>>
    abstract val text: Relay<String>
    abstract val focusChanged: Consumer<Boolean>
}
