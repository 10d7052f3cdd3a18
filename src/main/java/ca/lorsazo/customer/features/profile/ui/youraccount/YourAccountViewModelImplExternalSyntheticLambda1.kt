package ca.lorsazo.customer.features.profile.ui.youraccount

import io.reactivex.functions.Function

/**
 * Same shape as Lambda0; exceptions thrown by function leave apply unchanged.
 */
class YourAccountViewModelImplExternalSyntheticLambda1(
    val function: (Any) -> Any,
    val classId: Int
) : Function<Any, Any> {

    // Adapts a Kotlin function to an RxJava Function; classId only tells the call sites apart.
    override fun apply(o: Any): Any {
        return function(o)
    }
}
