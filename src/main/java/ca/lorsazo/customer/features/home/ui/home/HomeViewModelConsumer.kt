package ca.lorsazo.customer.features.home.ui.home

import io.reactivex.functions.Consumer

/**
 * Consumer that hands each emitted value, together with [function], to one of
 * two HomeViewModelImpl handlers selected by [classId].
 */
class HomeViewModelConsumer(
    private val function: Function1<*, *>,
    private val classId: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // classId 0 routes to consumeWithFunction; any other value, including negatives, falls to
        // consumeWithFunctionDefault.
        when (this.classId) {
            0 -> HomeViewModelImpl.consumeWithFunction(t, this.function)

            else -> HomeViewModelImpl.consumeWithFunctionDefault(t, this.function)
        }
    }
}
