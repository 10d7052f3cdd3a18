/*
 * Base for name input view models. It adds an error text stream and a focus input to
 * NameComponent, plus a text relay that both accepts and emits text.
 */
package ca.lorsazo.customer.components

import arrow.core.Option
import ca.lorsazo.customer.view.DisposableViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class NameComponentViewModel : DisposableViewModel(), NameComponent {
    abstract val errorText: Observable<Option<String>>
    abstract val text: Relay<String>
    abstract val focusChanged: Consumer<Boolean>
}
