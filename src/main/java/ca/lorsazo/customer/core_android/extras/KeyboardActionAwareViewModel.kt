package ca.lorsazo.customer.core_android.extras

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

interface KeyboardActionAwareViewModel {
    /**
     * Accepts any item type. overrideImeAction emits Unit, a signal without data.
     */
    val imeActionPressed: Consumer<*>
    val overrideImeAction: Observable<Unit>
}
