/*
 * An RxJava Function that maps each input to whatever the selected static handler returns. It
 * passes along the Function1 captured at construction, and the id decides which of two classes
 * computes the result.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountViewModelImpl

import io.reactivex.functions.Function

class OrderTrackerFragmentExternalSyntheticLambda22(function1: Function1<*, *>, i: Int) : Function<Any, Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun apply(obj: Any): Any {
        // Id 0 takes its result from OrderTrackerFragment; any other id takes it from
        // YourAccountViewModelImpl, and that value is returned as is.
        return when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$F6TZ9crUTXOJCskf9OzR8GMSS3Y`(`f$0`, obj)
            else -> YourAccountViewModelImpl.`$r8$lambda$J4T3ZdwDWHp673n0SFWrd7evJuU`(`f$0`, obj)
        }
    }
}
