package ca.lorsazo.customer.components.name

import arrow.core.Option
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Adds the streams the layout binds to on top of the NameComponent contract.
 */
abstract class NameComponentViewModel : DisposableViewModel(), NameComponent {
    abstract val errorText: Observable<Option<*>>
    abstract val focusChanged: Consumer<*>
    abstract val requestFocus: Observable<Unit>
    abstract val text: Relay<*>
}
