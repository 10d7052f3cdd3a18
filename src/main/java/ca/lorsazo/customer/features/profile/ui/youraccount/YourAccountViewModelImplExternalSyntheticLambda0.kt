package ca.lorsazo.customer.features.profile.ui.youraccount

import io.reactivex.functions.Function

/**
 * apply hands every value straight to function, with no casting or null checks here.
 */
class YourAccountViewModelImplExternalSyntheticLambda0(
    val function: (Any) -> Any,
    val classId: Int
) : Function<Any, Any> {

    // Adapts a Kotlin function to an RxJava Function; classId only tells the call sites apart.
    override fun apply(o: Any): Any {
        return function(o)
    }
}
