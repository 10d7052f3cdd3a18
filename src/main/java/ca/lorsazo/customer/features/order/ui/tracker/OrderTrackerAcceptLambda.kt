/*
 * Sends each value from an RxJava stream to one handler on the given OrderTrackerViewModel. The
 * handler is picked by the integer fixed at construction, so one Consumer type can serve many
 * subscriptions.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import common.model.Coordinates
import io.reactivex.functions.Consumer

internal class OrderTrackerAcceptLambda(private val `$receiver`: OrderTrackerViewModel, private val `$name`: Int) : Consumer<Any> {
	override fun accept(p0: Any) = when(`$name`) {
		0 -> `$receiver`.handleUnit0(p0 as Unit)
		1 -> `$receiver`.handleUnit1(p0 as Unit)
		2 -> `$receiver`.handleUnit2(p0 as Unit)
		// Case 3 is the only one that expects Coordinates. Every other index, including any value
		// above 10, casts its input to Unit.
		3 -> `$receiver`.onMapDragged(p0 as Coordinates)
		4 -> `$receiver`.handleUnit4(p0 as Unit)
		5 -> `$receiver`.handleUnit5(p0 as Unit)
		6 -> `$receiver`.handleUnit6(p0 as Unit)
		7 -> `$receiver`.handleUnit7(p0 as Unit)
		8 -> `$receiver`.handleUnit8(p0 as Unit)
		9 -> `$receiver`.handleUnit9(p0 as Unit)
		10 -> `$receiver`.handleUnit10(p0 as Unit)
		else -> `$receiver`.handleUnit11(p0 as Unit)
	}

}
