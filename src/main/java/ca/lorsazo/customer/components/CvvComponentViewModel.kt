/*
 * Abstract CVV view model that adds an editable text relay and an optional error message for the
 * layout to bind.
 */
package ca.lorsazo.customer.components

import arrow.core.Option
import ca.lorsazo.customer.view.DisposableViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

abstract class CvvComponentViewModel : DisposableViewModel(), CvvComponent {
    abstract val text: Relay<String>
    abstract val errorText: Observable<Option<String>>
}
