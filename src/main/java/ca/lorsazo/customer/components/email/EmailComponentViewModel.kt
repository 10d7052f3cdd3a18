package ca.lorsazo.customer.components.email

import arrow.core.Option
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.core_android.extras.KeyboardActionAwareViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Implements EmailComponent itself, so the fragment can expose these streams unchanged.
 */
abstract class EmailComponentViewModel : DisposableViewModel(), EmailComponent, KeyboardActionAwareViewModel {
    abstract val focusChanged: Consumer<*>

    abstract val text: Relay<*>

    abstract val errorText: Observable<Option<*>>

    abstract val enabled: Observable<Boolean>

    /**
     * Each emission makes the fragment focus the email field and show the keyboard.
     */
    abstract val requestFocus: Observable<Unit>
}
