/*
 * Adapts a Kotlin boolean function into an RxJava Predicate and hands every test to the view
 * model's static runStartupTasksAfterCloseFilter.
 */
package ca.lorsazo.customer.features.splash.ui

import io.reactivex.functions.Predicate

class SplashViewModelImplPredicate(val function: (Any) -> Boolean) : Predicate<Any> {

    override fun test(value: Any): Boolean {
        return SplashViewModelImpl.runStartupTasksAfterCloseFilter(value, function)
    }
}
