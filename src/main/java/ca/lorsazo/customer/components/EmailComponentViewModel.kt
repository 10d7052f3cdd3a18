/*
 * Abstract email view model that adds editable text, an enabled stream, a focus-change input and
 * an optional error message, plus keyboard members from KeyboardActionAwareViewModel.
 */
package ca.lorsazo.customer.components

import arrow.core.Option
import ca.lorsazo.customer.view.DisposableViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class EmailComponentViewModel : DisposableViewModel(), EmailComponent, KeyboardActionAwareViewModel {
    abstract val text: Relay<String>
    abstract val enabled: Observable<Boolean>
    abstract val focusChanged: Consumer<Boolean>
    abstract val errorText: Observable<Option<String>>
}
