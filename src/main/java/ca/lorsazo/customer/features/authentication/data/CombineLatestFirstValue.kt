package ca.lorsazo.customer.features.authentication.data

import io.reactivex.functions.BiFunction

/** Combines two values by keeping only the first one. */
class CombineLatestFirstValue<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    /**
     * The cast is unchecked, so R must be a supertype of T1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(firstValue: T1, secondValue: T2): R {
        return (firstValue as R)
    }
}
