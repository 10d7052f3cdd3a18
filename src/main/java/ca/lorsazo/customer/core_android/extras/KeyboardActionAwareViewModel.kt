package ca.lorsazo.customer.core_android.extras

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

interface KeyboardActionAwareViewModel {
    /**
     * Takes the IME action the view reports. overrideImeAction emits Unit, a signal without data.
     */
    val imeActionPressed: Consumer<ImeAction>
    val overrideImeAction: Observable<Unit>
}
