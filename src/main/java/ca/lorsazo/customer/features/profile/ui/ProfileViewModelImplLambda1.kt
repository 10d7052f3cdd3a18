/*
 * Dispatches each RxJava event to one of four ProfileViewModelImpl consumeLambda handlers, chosen
 * by classId, passing along the stored view model.
 */
package ca.lorsazo.customer.features.profile.ui

import io.reactivex.functions.Consumer

import kotlin.Unit

// Shared Rx consumer; classId selects which click handler receives the event.
internal class ProfileViewModelImplLambda1(
    private val impl: ProfileViewModelImpl,
    private val classId: Int
) : Consumer<Any> {
    /**
     * Every branch casts the item to Unit, so a non-Unit item throws ClassCastException; classId 3
     * and any id outside 0..2 reach consumeLambda3.
     */
    override fun accept(o: Any) {
        when (classId) {
            0 -> ProfileViewModelImpl.consumeLambda0(impl, o as Unit)
            1 -> ProfileViewModelImpl.consumeLambda1(impl, o as Unit)
            2 -> ProfileViewModelImpl.consumeLambda2(impl, o as Unit)
            else -> ProfileViewModelImpl.consumeLambda3(impl, o as Unit)
        }
    }
}
