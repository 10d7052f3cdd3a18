/*
 * Maps any Either, Left or Right, to false and discards its contents.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import arrow.core.Either

private object YourAccountViewModelImplEitherToFalse : (Either<*, *>) -> Boolean {

    override fun invoke(result: Either<*, *>) = false
}
